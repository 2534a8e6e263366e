/*
 * JSON view for a missing resource: run sets the HTTP status to 404, then renders the body with
 * restify_notFound_gson$_run_closure1, passing this script as both the owner and the this-object.
 */
package unnamed;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.lang.MetaClass;

import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.springframework.http.HttpStatus;

public class restify_notFound_gson extends JsonViewWritableScript {
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;

	/**
	 * Runs the script on its own through Groovy's InvokerHelper with the given arguments.
	 */
	public static void main(String... args){
		 InvokerHelper.runScript(restify_notFound_gson.class, args);
		
	}

	public Object run() {
		// The status is set before json writes the body.
		getResponse().status(HttpStatus.NOT_FOUND);
		return json(new restify_notFound_gson$_run_closure1(this, this));
	
	}
	/**
	 * Empty, because this view declares no model properties.
	 */
	public static final Map MODEL_TYPES = ScriptBytecodeAdapter.createMap(new Object[]{});

	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_notFound_gson.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

}
