package unnamed;

import static example.ViewHost.excludes;
import static example.ViewHost.pager;
import static example.ViewHost.render;
import static example.ViewHost.user;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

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
        view.setPager(pager(2, 2, 5, Arrays.asList(user(3, "Cy"), user(4, "Di"))));
        view.setRenderArgs(excludes("password"));
        assertEquals("200 {\"page\":2,\"total\":3,\"records\":5,\"data\":[{\"id\":3,\"name\":\"Cy\"},{\"id\":4,\"name\":\"Di\"}]}",
                render(view, "/users?page=2&max=2"));
    }
}
