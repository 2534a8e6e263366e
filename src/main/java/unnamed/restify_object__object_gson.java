/*
 * JSON view that passes its model object and render arguments straight to the view helper's render
 * and writes the result as the response body. Both values are plain fields with getters and
 * setters, filled from the model before run.
 */
package unnamed;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.lang.MetaClass;

import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

public class restify_object__object_gson extends JsonViewWritableScript {
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;

	public static void main(String... args){
		 InvokerHelper.runScript(restify_object__object_gson.class, args);
		
	}

	public Object run() {
		// object defaults to null and renderArgs to an empty map, so both are passed even when the
		// model leaves them out.
		return json(getG().render(object, renderArgs));
	
	}
	/**
	 * Names the two model properties and their types, matching the fields declared below.
	 */
	public static final Map MODEL_TYPES = ScriptBytecodeAdapter.createMap(new Object[]{"object", Object.class, "renderArgs", Map.class});
	
	/**
	* Model property for data to render
	*/
	Object object = null;
	
	/**
	* Model property for renderArgs to render
	*/
	Map renderArgs = ScriptBytecodeAdapter.createMap(new Object[]{});

	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_object__object_gson.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Map getRenderArgs() {
		return renderArgs;
	}

	/**
	 * Accepts any map, including null; no default replaces a null here.
	 */
	public void setRenderArgs(Map renderArgs) {
		this.renderArgs = renderArgs;
	}

}
