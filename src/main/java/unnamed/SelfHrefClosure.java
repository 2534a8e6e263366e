/*
 * Writes one "href" member from a shared link holder into the JSON object the streaming delegate
 * is building. doCall fetches the closure's "delegate" property through a one-slot call-site
 * table, casts it to StreamingJsonDelegate and invokes "href" with the holder's current value.
 * call() and doCall() forward null, and the argument is ignored. SelfLinkClosure creates this
 * closure as the body of its "self" member and passes its own link holder.
 */
package unnamed;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public class SelfHrefClosure extends Closure implements GeneratedClosure {
    /**
     * The holder is read at call time, so the output reflects its contents when the JSON is
     * written, not when this closure was built.
     */
    private Reference resourceLink;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public SelfHrefClosure(Object _outerInstance, Object _thisObject, Reference resourceLink) {
        super(_outerInstance, _thisObject);
        this.resourceLink = resourceLink;
    }
    
    public Object doCall(Object it) {
        try {
            // A delegate of another type makes the cast fail. That failure is wrapped like any
            // other.
            return ((StreamingJsonDelegate) $getCallSiteArray()[0].callGroovyObjectGetProperty(this)).invokeMethod("href", new Object[] { resourceLink.get() });
        } catch (Throwable t) {
            // Callers see InvokerInvocationException, with the original Throwable available as its
            // cause.
            throw new InvokerInvocationException(t);
        }
    }
    
    
    public Object getResourceLink() {
        return resourceLink.get();
    }

    public Object call(Object args) {
        return doCall(args);
    }

    public Object call() {
        return doCall(null);
    }

    public Object doCall() {
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != SelfHrefClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] ss) {
        ss[0] = "delegate";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] ss = new String[1];
        $createCallSiteArray_1(ss);
        return new CallSiteArray(SelfHrefClosure.class, ss);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The first call, or any call after the soft reference is cleared, creates a new table and
        // re-caches it.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }
    
}
