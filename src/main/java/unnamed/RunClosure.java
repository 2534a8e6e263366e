/*
 * Closure that passes its owner and this-object to the Groovy Closure constructor and defines no
 * body.
 */
package unnamed;

import groovy.lang.Closure;

import org.codehaus.groovy.runtime.GeneratedClosure;

public class RunClosure extends Closure implements GeneratedClosure {

    public RunClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
    }
}
