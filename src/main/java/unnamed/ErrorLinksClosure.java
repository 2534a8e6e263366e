/*
 * Writes a "self" member whose body is an ErrorHrefClosure, producing "self": {"href": link}
 * inside the object the streaming delegate is building. doCall fetches the closure's "delegate"
 * property from a soft-cached one-slot call-site table and casts it to StreamingJsonDelegate. It
 * then invokes "self" with the nested closure, which gets this closure as owner, the same
 * this-object and the same link holder. The argument to doCall is ignored, and call() and doCall()
 * route through it with null. ErrorItemClosure uses this closure as the body of "_links".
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

public class ErrorLinksClosure extends Closure implements GeneratedClosure {
    private Reference resourceLink;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public ErrorLinksClosure(Object _outerInstance, Object _thisObject, Reference resourceLink) {
        super(_outerInstance, _thisObject);
        this.resourceLink = resourceLink;
    }
    
    public Object doCall(Object it) {
        try {
            // A fresh nested closure is built on every call. It reads resourceLink only when the
            // delegate runs it.
            return ((StreamingJsonDelegate) $getCallSiteArray()[0].callGroovyObjectGetProperty(this)).invokeMethod("self", new Object[] { new ErrorHrefClosure(this, getThisObject(), resourceLink) });
        } catch (Throwable t) {
            // Any Throwable, including one raised while the nested closure runs, is rethrown as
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
        if (getClass() != ErrorLinksClosure.class) {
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
        return new CallSiteArray(ErrorLinksClosure.class, ss);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // A cleared soft reference triggers a rebuild, so the table can be recreated many times
        // over the class's life.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }
    
}
