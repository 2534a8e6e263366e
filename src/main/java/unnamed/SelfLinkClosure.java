/*
 * Writes a "self" member whose body is a SelfHrefClosure, yielding "self": {"href": link} in the
 * object the streaming delegate is building. doCall resolves the closure's "delegate" property
 * through a soft-cached one-slot call-site table, casts it to StreamingJsonDelegate and invokes
 * "self". The nested closure receives this closure as owner, the same this-object and the same
 * link holder, so the link is read only when the inner body runs. The argument is unused, and
 * call() and doCall() pass null.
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

public class SelfLinkClosure extends Closure implements GeneratedClosure {
    private Reference resourceLink;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public SelfLinkClosure(Object _outerInstance, Object _thisObject, Reference resourceLink) {
        super(_outerInstance, _thisObject);
        this.resourceLink = resourceLink;
    }
    
    public Object doCall(Object it) {
        try {
            // A new SelfHrefClosure is built for each call rather than reused.
            return ((StreamingJsonDelegate) $getCallSiteArray()[0].callGroovyObjectGetProperty(this)).invokeMethod("self", new Object[] { new SelfHrefClosure(this, getThisObject(), resourceLink) });
        } catch (Throwable t) {
            // Exceptions from the cast, the write or the nested body are rethrown wrapped as
            // InvokerInvocationException.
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
        // Only the exact class caches its ClassInfo. Subclasses get their metaclass from
        // initMetaClass instead.
        if (getClass() != SelfLinkClosure.class) {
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
        return new CallSiteArray(SelfLinkClosure.class, ss);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }
    
}
