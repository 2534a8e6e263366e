/*
 * Answers a request with HTTP 422 Unprocessable Entity and a JSON body, and receives the Errors
 * object through the errors property. run sets the status before calling json, so the status is in
 * place before the body is written.
 */
package unnamed;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.lang.MetaClass;

import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.springframework.http.HttpStatus;
import org.springframework.validation.Errors;

/**
 * View script that answers with status 422 and a JSON body built by
 * restify_errors__errors_gson$_run_closure1. The model supplies one entry, "errors".
 */
public class restify_errors__errors_gson extends JsonViewWritableScript {
    Errors errors = null;

    /**
     * Declares the view's model types: the "errors" key expects a Spring Errors instance.
     */
    public static final Map MODEL_TYPES = ScriptBytecodeAdapter.createMap(new Object[] { "errors", Errors.class });
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    
    public static void main(String... args) {
        // Runs this script class through Groovy's InvokerHelper with the command-line arguments.
        InvokerHelper.runScript(restify_errors__errors_gson.class, args);
    }
    
    public Object run() {
        getResponse().status(HttpStatus.UNPROCESSABLE_ENTITY);
        return json(new restify_errors__errors_gson$_run_closure1(this, this));
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != restify_errors__errors_gson.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }
    
    public Errors getErrors() {
        return errors;
    }
    
    public void setErrors(Errors value) {
        this.errors = value;
    }
}
