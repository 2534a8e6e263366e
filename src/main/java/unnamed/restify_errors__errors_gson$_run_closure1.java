/*
 * Builds the JSON body for a set of validation errors, run as the body of the owning view's json
 * block. doCall reads the errors from the owning script and builds a relative and an absolute link
 * to the current request URI. With one error it writes a message, its path and a self link;
 * otherwise it writes an error total and an embedded section. The error list and both links are
 * held in Reference wrappers so SelfLinkClosure and ErrorsClosure can receive them. Each dynamic
 * property read goes through the call-site slot whose index matches the name set in
 * $createCallSiteArray_1.
 */
package unnamed;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;
import grails.plugin.json.view.api.GrailsJsonViewHelper;

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Locale;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.springframework.context.MessageSource;
import org.springframework.validation.Errors;
import org.springframework.validation.ObjectError;

public class restify_errors__errors_gson$_run_closure1 extends Closure implements GeneratedClosure {
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;
	private static SoftReference $callSiteArray;
	
	public restify_errors__errors_gson$_run_closure1(Object _outerInstance, Object _thisObject){
		super(_outerInstance, _thisObject);
	}

	public Object doCall(Object it) {
		try {
		        CallSite[] sites = $getCallSiteArray();
		        // Slot 0 reads errors from the owning script rather than from the delegate, and
		        // the value must be a Spring Errors or the cast fails.
		        Errors errors = (Errors) sites[0].callGroovyObjectGetProperty(getThisObject());
	
		        // shared with the nested closures, hence held in references
		        Reference allErrors = new Reference(ScriptBytecodeAdapter.castToType(sites[1].callGetProperty(errors), List.class));
	
		        // The size picks the branch below: an empty list gives 0, which takes the else
		        // branch and writes a total of 0.
		        int count = ((List) allErrors.get()).size();
	
		        // A link from request.uri with absolute false, written later as path; the next
		        // statement builds the same link with absolute true for the self link.
		        Reference resourcePath = new Reference(((GrailsJsonViewHelper) sites[2].callGroovyObjectGetProperty(this)).link(ScriptBytecodeAdapter.createMap(new Object[]{"resource", sites[3].callGetProperty(sites[4].callGroovyObjectGetProperty(this)), "absolute", false})));
	
		        Reference resourceLink = new Reference(((GrailsJsonViewHelper) sites[5].callGroovyObjectGetProperty(this)).link(ScriptBytecodeAdapter.createMap(new Object[]{"resource", sites[6].callGetProperty(sites[7].callGroovyObjectGetProperty(this)), "absolute", true})));
	
		        // Only exactly one error gets the flat form; zero, two or more errors all get the
		        // total and _embedded form.
		        if (count == 1) {
	
				// With a single element, iterator().next() is that error, and its text is resolved
				// by the messageSource for the view's locale.
				ObjectError error = (ObjectError) ScriptBytecodeAdapter.castToType(((List) allErrors.get()).iterator().next(), ObjectError.class);
	
				((StreamingJsonDelegate) sites[8].callGroovyObjectGetProperty(this)).invokeMethod("message", new Object[]{((MessageSource) sites[9].callGroovyObjectGetProperty(this)).getMessage(error, (Locale) ScriptBytecodeAdapter.castToType(sites[10].callGroovyObjectGetProperty(this), Locale.class))});
	
				((StreamingJsonDelegate) sites[11].callGroovyObjectGetProperty(this)).invokeMethod("path", new Object[]{resourcePath.get()});
	
		            // _links is the last key written, so its result becomes the closure's return
		            // value.
		            return ((StreamingJsonDelegate) sites[12].callGroovyObjectGetProperty(this)).invokeMethod("_links", new Object[]{new SelfLinkClosure(this, getThisObject(), resourceLink)});
		
		        } else {
	
				((StreamingJsonDelegate) sites[13].callGroovyObjectGetProperty(this)).invokeMethod("total", new Object[]{count});
	
		            return ((StreamingJsonDelegate) sites[14].callGroovyObjectGetProperty(this)).invokeMethod("_embedded", new Object[]{new ErrorsClosure(this, getThisObject(), allErrors, resourcePath, resourceLink)});
		
		        }
		} catch (Throwable t) {
			// Any failure, checked or unchecked, leaves as an InvokerInvocationException that
			// carries the cause.
			throw new InvokerInvocationException(t);
		}
	}

	/**
	 * The argument is passed on to doCall, which never reads it.
	 */
	public Object call(Object it){
		return doCall(it);
	}
	
	public Object call(){
		return doCall(null);
	}
	public Object doCall(){
		return doCall(null);
	}

	/**
	 * Subclasses get their metaclass from initMetaClass; this exact class caches its ClassInfo in
	 * a static field on first use.
	 */
	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_errors__errors_gson$_run_closure1.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	/**
	 * Each index must match the sites[n] used in doCall, for example slot 9 is messageSource and
	 * slot 10 is locale.
	 */
	private static void $createCallSiteArray_1(String[] ss) {
		ss[0] = "errors";
		ss[1] = "allErrors";
		ss[2] = "g";
		ss[3] = "uri";
		ss[4] = "request";
		ss[5] = "g";
		ss[6] = "uri";
		ss[7] = "request";
		ss[8] = "delegate";
		ss[9] = "messageSource";
		ss[10] = "locale";
		ss[11] = "delegate";
		ss[12] = "delegate";
		ss[13] = "delegate";
		ss[14] = "delegate";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] ss = new String[15];
		$createCallSiteArray_1(ss);
		return new CallSiteArray(restify_errors__errors_gson$_run_closure1.class, ss);
	}

	/**
	 * Builds the array again whenever the soft reference is missing or the garbage collector has
	 * cleared it, so callers always get a usable array.
	 */
	private static CallSite[] $getCallSiteArray() {
		CallSiteArray array;
		if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
			array = $createCallSiteArray();
			$callSiteArray = new SoftReference<>(array);
		}
		return array.array;
	}
}
