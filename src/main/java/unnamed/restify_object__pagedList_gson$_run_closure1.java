/*
 * Writes the body of a paged list: a page number, a total, a record count and the rendered data,
 * all taken from the owning view's pager. pager, renderArgs and g are read as dynamic properties
 * from the closure. Each key is written by calling a method of that name on the streaming JSON
 * delegate.
 */
package unnamed;

import gorm.tools.Pager;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;
import grails.plugin.json.view.api.GrailsJsonViewHelper;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public class restify_object__pagedList_gson$_run_closure1 extends Closure implements GeneratedClosure {
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;
	private static SoftReference $callSiteArray;
	
	public restify_object__pagedList_gson$_run_closure1(Object _outerInstance, Object _thisObject){
		super(_outerInstance, _thisObject);
	}

	public Object doCall(Object it) {
		try {
		        // Keys are written in the order page, total, records, data; total carries the
		        // pager's page count, and records carries its record count.
		        CallSite[] sites = $getCallSiteArray();
		        ((StreamingJsonDelegate) sites[0].callGroovyObjectGetProperty(this)).invokeMethod("page", new Object[]{sites[1].callGetProperty(sites[2].callGroovyObjectGetProperty(this))});

		        ((StreamingJsonDelegate) sites[3].callGroovyObjectGetProperty(this)).invokeMethod("total", new Object[]{((Pager) sites[4].callGroovyObjectGetProperty(this)).getPageCount()});
	
		        ((StreamingJsonDelegate) sites[5].callGroovyObjectGetProperty(this)).invokeMethod("records", new Object[]{sites[6].callGetProperty(sites[7].callGroovyObjectGetProperty(this))});
	
		        // data is the pager's data rendered by the view helper g with renderArgs, which
		        // must cast to a Map. As the last write, its result is the closure's return value.
		        return ((StreamingJsonDelegate) sites[8].callGroovyObjectGetProperty(this)).invokeMethod("data", new Object[]{((GrailsJsonViewHelper) sites[9].callGroovyObjectGetProperty(this)).render(sites[10].callGetProperty(sites[11].callGroovyObjectGetProperty(this)), (Map) ScriptBytecodeAdapter.castToType(sites[12].callGroovyObjectGetProperty(this), Map.class))});
		} catch (Throwable t) {
			// Any failure, including a failed cast, is rethrown as an InvokerInvocationException.
			throw new InvokerInvocationException(t);
		}
	}

	public Object call(Object it){
		return doCall(it);
	}
	
	public Object call(){
		return doCall(null);
	}
	public Object doCall(){
		return doCall(null);
	}

	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_object__pagedList_gson$_run_closure1.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	/**
	 * The index order is tied to doCall: slots 2, 4, 7 and 11 each read pager on their own, so
	 * pager is looked up four times per call.
	 */
	private static void $createCallSiteArray_1(String[] ss) {
		ss[0] = "delegate";
		ss[1] = "page";
		ss[2] = "pager";
		ss[3] = "delegate";
		ss[4] = "pager";
		ss[5] = "delegate";
		ss[6] = "recordCount";
		ss[7] = "pager";
		ss[8] = "delegate";
		ss[9] = "g";
		ss[10] = "data";
		ss[11] = "pager";
		ss[12] = "renderArgs";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] ss = new String[13];
		$createCallSiteArray_1(ss);
		return new CallSiteArray(restify_object__pagedList_gson$_run_closure1.class, ss);
	}

	/**
	 * Builds the array again when the soft reference is absent or has been cleared.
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
