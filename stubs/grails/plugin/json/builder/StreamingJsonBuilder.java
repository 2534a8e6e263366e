/*
 * Stand-in for the JSON-views engine's streaming builder, which no registry here serves. Own code,
 * written from what the views in src/main call: only its nested delegate.
 */
package grails.plugin.json.builder;

import groovy.json.JsonOutput;
import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;
import groovy.lang.Writable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class StreamingJsonBuilder {

    /**
     * Each method called on it writes one member of the JSON object that it stands for.
     */
    public static class StreamingJsonDelegate extends GroovyObjectSupport {
        private final Writer writer;
        private boolean first = true;

        public StreamingJsonDelegate(Writer writer) {
            this.writer = writer;
        }

        /**
         * Writes {…} with the members that body writes through a new delegate, body called with
         * arg.
         */
        public static void writeObject(Writer writer, Closure body, Object arg) {
            write(writer, "{");
            body.setDelegate(new StreamingJsonDelegate(writer));
            body.call(arg);
            write(writer, "}");
        }

        /**
         * Writes the member "name": a plain value as JSON, a Writable as it is, a Closure as a
         * nested object, and (Iterable, Closure) as an array of one object per element.
         */
        @Override
        public Object invokeMethod(String name, Object args) {
            Object[] values = (Object[]) args;
            write(writer, (first ? "" : ",") + JsonOutput.toJson(name) + ":");
            first = false;
            Object value = values[0];
            if (values.length == 2) {
                write(writer, "[");
                String separator = "";
                for (Object element : (Iterable<?>) value) {
                    write(writer, separator);
                    writeObject(writer, (Closure) values[1], element);
                    separator = ",";
                }
                write(writer, "]");
            } else if (value instanceof Closure) {
                writeObject(writer, (Closure) value, null);
            } else if (value instanceof Writable) {
                try {
                    ((Writable) value).writeTo(writer);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            } else {
                write(writer, JsonOutput.toJson(value));
            }
            return null;
        }

        private static void write(Writer writer, String text) {
            try {
                writer.write(text);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
