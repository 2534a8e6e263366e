/*
 * Writes one "href" member into whatever JSON object the streaming delegate is building, taking
 * its value from a shared link holder. doCall looks up the closure's "delegate" property through a
 * call-site table that is built lazily and cached softly. It casts that property to
 * StreamingJsonDelegate and invokes "href" on it. call() and doCall() pass null into the same
 * body, and the argument is never read. ErrorLinksClosure creates this closure as the body of its
 * "self" member.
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

public class ErrorHrefClosure extends Closure implements GeneratedClosure {
    /**
     * This is the same Reference the enclosing closures hold. get() is read only when doCall runs,
     * so the written href is whatever the holder contains at render time.
     */
    private Reference resourceLink;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public ErrorHrefClosure(Object _outerInstance, Object _thisObject, Reference resourceLink) {
        super(_outerInstance, _thisObject);
        this.resourceLink = resourceLink;
    }
    
    public Object doCall(Object it) {
        try {
            // If the delegate is not a StreamingJsonDelegate, the cast fails here and surfaces
            // through the wrapper below.
            return ((StreamingJsonDelegate) $getCallSiteArray()[0].callGroovyObjectGetProperty(this)).invokeMethod("href", new Object[] { resourceLink.get() });
        } catch (Throwable t) {
            // Every failure, checked or unchecked, reaches callers as InvokerInvocationException
            // with the original as its cause.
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
        if (getClass() != ErrorHrefClosure.class) {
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
        return new CallSiteArray(ErrorHrefClosure.class, ss);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The table is rebuilt if it was never created or if the soft reference was cleared under
        // memory pressure. Slot 0 must stay aligned with the name set in $createCallSiteArray_1.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

}
