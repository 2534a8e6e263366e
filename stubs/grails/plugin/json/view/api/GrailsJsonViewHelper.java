/*
 * Stand-in for the JSON-views engine's view helper, the views' "g", which no registry here serves.
 * Own code, written from what the views in src/main call.
 */
package grails.plugin.json.view.api;

import groovy.json.JsonGenerator;
import groovy.lang.Writable;

import java.util.Collections;
import java.util.Map;

public class GrailsJsonViewHelper {
    private final String baseUrl;

    /**
     * baseUrl is the server's, such as http://localhost:8080, put before absolute links.
     */
    public GrailsJsonViewHelper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The object as JSON, without the property names listed under renderArgs "excludes".
     */
    public Writable render(Object object, Map renderArgs) {
        Object excludes = renderArgs.getOrDefault("excludes", Collections.emptyList());
        JsonGenerator generator = new JsonGenerator.Options().excludeFieldsByName((Iterable<String>) excludes).build();
        String json = generator.toJson(object);
        return out -> out.append(json);
    }

    /**
     * The "resource" path, with the base URL before it when "absolute" is true.
     */
    public String link(Map args) {
        String path = String.valueOf(args.get("resource"));
        return Boolean.TRUE.equals(args.get("absolute")) ? baseUrl + path : path;
    }
}
