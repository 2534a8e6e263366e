package example;

import gorm.tools.Pager;

import grails.plugin.json.view.JsonViewWritableScript;
import grails.plugin.json.view.api.GrailsJsonViewHelper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.support.StaticMessageSource;
import org.springframework.validation.Errors;
import org.springframework.validation.MapBindingResult;

import unnamed.restify_errors__errors_gson;
import unnamed.restify_notFound_gson;
import unnamed.restify_object__object_gson;
import unnamed.restify_object__pagedList_gson;

/**
 * Does the host's part that the JSON-views engine does in the application: it creates each view,
 * hands it its model, the request uri, the view helper, a message source and a locale, renders it,
 * and prints the status and the JSON body.
 */
public class ViewHost {
    static final GrailsJsonViewHelper G = new GrailsJsonViewHelper("http://localhost:8080");
    static final StaticMessageSource MESSAGES = new StaticMessageSource();
    static {
        // Spring's default code resolver turns rejectValue("name", "required") into codes that
        // include required.name, so this entry gives that error its text. Only English is
        // registered, the locale that render sets.
        MESSAGES.addMessage("required.name", Locale.ENGLISH, "Name is required");
    }

    /**
     * Renders the view for a request to uri: its status, a space, and its JSON body.
     */
    public static String render(JsonViewWritableScript view, String uri) throws IOException {
        // All of these are set before writeTo, since the view reads them while it runs.
        view.getRequest().setUri(uri);
        view.setG(G);
        view.setMessageSource(MESSAGES);
        view.setLocale(Locale.ENGLISH);
        StringWriter body = new StringWriter();
        view.writeTo(body);
        // Read only after writing, because the view sets the status while it runs; with no such
        // call it stays 200.
        return view.getResponse().getStatus() + " " + body;
    }

    public static String renderErrors(Errors errors, String uri) throws IOException {
        restify_errors__errors_gson view = new restify_errors__errors_gson();
        view.setErrors(errors);
        return render(view, uri);
    }

    /**
     * Insertion order fixes the order of the JSON members; password is there for excludes to drop.
     */
    public static Map<String, Object> user(int id, String name) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("name", name);
        user.put("password", "secret");
        return user;
    }

    /**
     * Render args whose "excludes" list names the properties that G.render leaves out.
     */
    public static Map<String, Object> excludes(String... names) {
        Map<String, Object> renderArgs = new LinkedHashMap<>();
        renderArgs.put("excludes", Arrays.asList(names));
        return renderArgs;
    }

    public static Pager pager(int page, int max, int recordCount, List data) {
        Pager pager = new Pager();
        pager.setPage(page);
        pager.setMax(max);
        pager.setRecordCount(recordCount);
        pager.setData(data);
        return pager;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("notFound:  " + render(new restify_notFound_gson(), "/users/9"));

        restify_object__object_gson object = new restify_object__object_gson();
        object.setObject(user(1, "Ann"));
        object.setRenderArgs(excludes("password"));
        System.out.println("object:    " + render(object, "/users/1"));

        restify_object__pagedList_gson pagedList = new restify_object__pagedList_gson();
        // 5 records at 2 a page make 3 pages; this is page 2.
        pagedList.setPager(pager(2, 2, 5, Arrays.asList(user(3, "Cy"), user(4, "Di"))));
        pagedList.setRenderArgs(excludes("password"));
        System.out.println("pagedList: " + render(pagedList, "/users?page=2&max=2"));

        // The first message comes from MESSAGES by its code, the second is the error's default.
        Errors errors = new MapBindingResult(new LinkedHashMap<>(), "user");
        errors.rejectValue("name", "required");
        System.out.println("errors:    " + renderErrors(errors, "/users"));
        errors.rejectValue("password", "tooShort", "Password is too short");
        System.out.println("errors:    " + renderErrors(errors, "/users"));
    }
}
