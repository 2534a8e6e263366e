/*
 * JSON view for a paged result. run passes itself as owner and this-object to
 * restify_object__pagedList_gson$_run_closure1, which reads the pager and renderArgs fields
 * declared here and writes them as the response body.
 */
package unnamed;

import gorm.tools.Pager;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.lang.MetaClass;

import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

public class restify_object__pagedList_gson extends JsonViewWritableScript {
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;

	public static void main(String... args){
		 InvokerHelper.runScript(restify_object__pagedList_gson.class, args);
		
	}

	public Object run() {
		// The closure does all the writing, so run only hands it over to json.
		return json(new restify_object__pagedList_gson$_run_closure1(this, this));
	
	}
	/**
	 * Declares pager as a Pager and renderArgs as a Map, the two model properties the closure
	 * reads.
	 */
	public static final Map MODEL_TYPES = ScriptBytecodeAdapter.createMap(new Object[]{"pager", Pager.class, "renderArgs", Map.class});

	/**
	* Model property for pager to render
	*/
	Pager pager = null;
	
	/**
	* Model property for renderArgs to render
	*/
	Map renderArgs = ScriptBytecodeAdapter.createMap(new Object[]{});

	/**
	 * Subclasses get their metaclass from initMetaClass; this class caches its ClassInfo in a
	 * static field on first use.
	 */
	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_object__pagedList_gson.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	public Pager getPager() {
		return pager;
	}

	/**
	 * pager stays null until the model sets it through this setter.
	 */
	public void setPager(Pager pager) {
		this.pager = pager;
	}

	public Map getRenderArgs() {
		return renderArgs;
	}

	public void setRenderArgs(Map renderArgs) {
		this.renderArgs = renderArgs;
	}

}
