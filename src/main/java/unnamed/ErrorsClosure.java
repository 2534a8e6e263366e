/*
 * Writes an "errors" member from a collection of validation errors, with ErrorItemClosure
 * rendering each element. Three Reference holders are captured at construction: the errors, the
 * resource path and the resource link. doCall reads the error collection when it runs and hands
 * the path and link holders, unchanged, to the item closure. The write goes through the closure's
 * "delegate" property, fetched from a soft-cached one-slot call-site table and cast to
 * StreamingJsonDelegate. A collection-plus-closure argument pair is how StreamingJsonBuilder
 * writes a JSON array of objects.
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

public class ErrorsClosure extends Closure implements GeneratedClosure {
    private Reference allErrors;
    private Reference resourcePath;
    private Reference resourceLink;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public ErrorsClosure(Object _outerInstance, Object _thisObject, Reference allErrors, Reference resourcePath, Reference resourceLink) {
        super(_outerInstance, _thisObject);
        this.allErrors = allErrors;
        this.resourcePath = resourcePath;
        this.resourceLink = resourceLink;
    }
    
    public Object doCall(Object it) {
        try {
            // Elements are expected to be ObjectError instances, which is the parameter type of
            // ErrorItemClosure.doCall.
            return ((StreamingJsonDelegate) $getCallSiteArray()[0].callGroovyObjectGetProperty(this)).invokeMethod("errors", new Object[] { allErrors.get(), new ErrorItemClosure(this, getThisObject(), resourcePath, resourceLink) });
        } catch (Throwable t) {
            // Every failure from the cast, the lookup or rendering an element reaches callers
            // wrapped, with the original as the cause.
            throw new InvokerInvocationException(t);
        }
    }
    
    /**
     * These getters return the holders' current contents, not the Reference objects themselves.
     */
    public Object getAllErrors() {
        return allErrors.get();
    }
    
    public Object getResourcePath() {
        return resourcePath.get();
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
        // A subclass takes the initMetaClass path. Only this exact class caches its ClassInfo in
        // the static field, filling it on first use.
        if (getClass() != ErrorsClosure.class) {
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
        return new CallSiteArray(ErrorsClosure.class, ss);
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
