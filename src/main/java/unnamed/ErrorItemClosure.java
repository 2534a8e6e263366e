/*
 * Renders one validation error as a JSON object with a localized "message", the "path" from a
 * shared holder, and a nested "_links" object. doCall resolves "delegate", "messageSource" and
 * "locale" as properties of the closure through a five-slot call-site table, then writes the
 * members in that order. "_links" gets a new ErrorLinksClosure holding the same link holder, and
 * that closure nests ErrorHrefClosure. Each error therefore yields {"message": m, "path": p,
 * "_links": {"self": {"href": l}}}. ErrorsClosure creates this closure and passes it along with
 * the error collection.
 */
package unnamed;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;
import java.util.Locale;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.springframework.context.MessageSource;
import org.springframework.validation.ObjectError;

public class ErrorItemClosure extends Closure implements GeneratedClosure {
    private Reference resourcePath;
    private Reference resourceLink;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public ErrorItemClosure(Object _outerInstance, Object _thisObject, Reference resourcePath, Reference resourceLink) {
        super(_outerInstance, _thisObject);
        this.resourcePath = resourcePath;
        this.resourceLink = resourceLink;
    }
    
    /**
     * The ObjectError is handed to MessageSource.getMessage as a MessageSourceResolvable, so its
     * codes and arguments are resolved for the locale. The "locale" property is first coerced to
     * Locale with castToType.
     */
    public Object doCall(ObjectError error) {
        try {
            ((StreamingJsonDelegate) $getCallSiteArray()[0].callGroovyObjectGetProperty(this)).invokeMethod("message", new Object[] { ((MessageSource)$getCallSiteArray()[1].callGroovyObjectGetProperty(this)).getMessage(error, (Locale)ScriptBytecodeAdapter.castToType($getCallSiteArray()[2].callGroovyObjectGetProperty(this), Locale.class)) });
            ((StreamingJsonDelegate) $getCallSiteArray()[3].callGroovyObjectGetProperty(this)).invokeMethod("path", new Object[] { resourcePath.get() });
            // Members are written in call order, so "message" and "path" precede "_links" in the
            // output. The nested closure receives the resourceLink holder itself, not its current
            // value.
            return ((StreamingJsonDelegate) $getCallSiteArray()[4].callGroovyObjectGetProperty(this)).invokeMethod("_links", new Object[] { new ErrorLinksClosure(this, getThisObject(), resourceLink) });
        } catch (Throwable t) {
            // Failures in the message lookup or in any write are rethrown wrapped, with the
            // original as the cause.
            throw new InvokerInvocationException(t);
        }
    }

    public Object call(ObjectError error) {
        return doCall(error);
    }
    
    public Object getResourcePath() {
        return resourcePath.get();
    }
    
    public Object getResourceLink() {
        return resourceLink.get();
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != ErrorItemClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] ss) {
        // Slots 0, 3 and 4 all name "delegate" because each delegate lookup in doCall uses its own
        // slot. Adding a lookup means adding a name here and growing the array in
        // $createCallSiteArray.
        ss[0] = "delegate";
        ss[1] = "messageSource";
        ss[2] = "locale";
        ss[3] = "delegate";
        ss[4] = "delegate";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] ss = new String[5];
        $createCallSiteArray_1(ss);
        return new CallSiteArray(ErrorItemClosure.class, ss);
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
