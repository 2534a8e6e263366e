/*
 * Stand-in for the JSON-views engine's script base class, which no registry here serves. Own code,
 * written from what the views in src/main call: it runs a view into a Writer and keeps the
 * properties that the views read.
 */
package grails.plugin.json.view;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;
import grails.plugin.json.view.api.GrailsJsonViewHelper;

import groovy.lang.Closure;
import groovy.lang.Script;
import groovy.lang.Writable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.http.HttpStatus;

public abstract class JsonViewWritableScript extends Script implements Writable {
    private final Request request = new Request();
    private final Response response = new Response();
    private GrailsJsonViewHelper g;
    private MessageSource messageSource;
    private Locale locale;
    private Writer out;

    /**
     * Runs the view, which writes its JSON body into out.
     */
    public Writer writeTo(Writer out) throws IOException {
        this.out = out;
        run();
        return out;
    }

    /**
     * Writes one JSON object whose members the closure writes through its delegate.
     */
    public Writable json(Closure body) {
        StreamingJsonDelegate.writeObject(out, body, null);
        return this;
    }

    /**
     * Writes JSON that is already rendered.
     */
    public Writable json(Writable rendered) {
        try {
            rendered.writeTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public Request getRequest() {
        return request;
    }

    public Response getResponse() {
        return response;
    }

    public GrailsJsonViewHelper getG() {
        return g;
    }

    public void setG(GrailsJsonViewHelper g) {
        this.g = g;
    }

    public MessageSource getMessageSource() {
        return messageSource;
    }

    public void setMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public static class Request {
        private String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    public static class Response {
        private int status = 200;

        public int getStatus() {
            return status;
        }

        public void status(HttpStatus status) {
            this.status = status.value();
        }
    }
}
