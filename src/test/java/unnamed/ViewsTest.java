/*
 * Checks each view by rendering it through ViewHost.render and comparing the exact "status body"
 * string. Each test builds its view, sets the model and render arguments, and renders it against a
 * request uri. The errors test reuses one Errors object, so its asserts depend on the order of
 * rejections.
 */
package unnamed;

import static example.ViewHost.excludes;
import static example.ViewHost.pager;
import static example.ViewHost.render;
import static example.ViewHost.renderErrors;
import static example.ViewHost.user;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.jupiter.api.Test;
import org.springframework.validation.Errors;
import org.springframework.validation.MapBindingResult;

class ViewsTest {

    @Test
    void notFoundAnswers404WithItsMessage() throws Exception {
        assertEquals("404 {\"message\":\"Not Found\",\"error\":404}", render(new restify_notFound_gson(), "/users/9"));
    }

    @Test
    void objectLeavesOutTheExcludedProperties() throws Exception {
        restify_object__object_gson view = new restify_object__object_gson();
        view.setObject(user(1, "Ann"));
        view.setRenderArgs(excludes("password"));
        assertEquals("200 {\"id\":1,\"name\":\"Ann\"}", render(view, "/users/1"));
    }

    @Test
    void pagedListRoundsTheTotalUp() throws Exception {
        restify_object__pagedList_gson view = new restify_object__pagedList_gson();
        // Page 2 of max 2 with 5 records gives a page count of (5 + 2 - 1) / 2 = 3, the expected
        // total.
        view.setPager(pager(2, 2, 5, Arrays.asList(user(3, "Cy"), user(4, "Di"))));
        view.setRenderArgs(excludes("password"));
        assertEquals("200 {\"page\":2,\"total\":3,\"records\":5,\"data\":[{\"id\":3,\"name\":\"Cy\"},{\"id\":4,\"name\":\"Di\"}]}",
                render(view, "/users?page=2&max=2"));
    }

    @Test
    void errorsAnswers422FlatForOneErrorAndEmbeddedOtherwise() throws Exception {
        Errors errors = new MapBindingResult(new LinkedHashMap<>(), "user");
        // With no errors the body still carries a total of 0 and an empty errors array.
        assertEquals("422 {\"total\":0,\"_embedded\":{\"errors\":[]}}", renderErrors(errors, "/users"));

        errors.rejectValue("name", "required");
        String name = "{\"message\":\"Name is required\",\"path\":\"/users\",\"_links\":{\"self\":{\"href\":\"http://localhost:8080/users\"}}}";
        // The message resolves through the code required.name held in ViewHost's MESSAGES.
        assertEquals("422 " + name, renderErrors(errors, "/users"));

        errors.rejectValue("password", "tooShort", "Password is too short");
        // The second error differs only in its message, since the path and link come from the same
        // uri.
        String password = name.replace("Name is required", "Password is too short");
        assertEquals("422 {\"total\":2,\"_embedded\":{\"errors\":[" + name + "," + password + "]}}", renderErrors(errors, "/users"));
    }
}
