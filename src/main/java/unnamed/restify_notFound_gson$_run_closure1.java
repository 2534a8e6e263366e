/*
 * Writes the two-key body of a not-found response: a message of Not Found followed by an error
 * code of 404. Each key is written by calling a method of that name on the closure's delegate,
 * cast to the streaming JSON delegate.
 */
package unnamed;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public class restify_notFound_gson$_run_closure1 extends Closure implements GeneratedClosure {
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;
	private static SoftReference $callSiteArray;
	
	public restify_notFound_gson$_run_closure1(Object _outerInstance, Object _thisObject){
		super(_outerInstance, _thisObject);
	}

	/**
	 * The argument is ignored, and the two writes run in a fixed order, so message always comes
	 * before error in the output.
	 */
	public Object doCall(Object it) {
		try {
		        CallSite[] sites = $getCallSiteArray();
		        ((StreamingJsonDelegate) sites[0].callGroovyObjectGetProperty(this)).invokeMethod("message", new Object[]{"Not Found"});
	
		        // Writing error is the last step, so its result is what the closure returns.
		        return ((StreamingJsonDelegate) sites[1].callGroovyObjectGetProperty(this)).invokeMethod("error", new Object[]{404});
		} catch (Throwable t) {
			// Any failure is rethrown wrapped in an InvokerInvocationException.
			throw new InvokerInvocationException(t);
		}
	}

	public Object call(Object it){
		return doCall(it);
	}
	
	/**
	 * The no-argument forms pass null, which doCall does not read.
	 */
	public Object call(){
		return doCall(null);
	}
	public Object doCall(){
		return doCall(null);
	}

	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_notFound_gson$_run_closure1.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	/**
	 * Both slots read delegate, matching sites[0] and sites[1] in doCall.
	 */
	private static void $createCallSiteArray_1(String[] ss) {
		ss[0] = "delegate";
		ss[1] = "delegate";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] ss = new String[2];
		$createCallSiteArray_1(ss);
		return new CallSiteArray(restify_notFound_gson$_run_closure1.class, ss);
	}

	/**
	 * The array is created again if the soft reference is absent or has been cleared.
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
