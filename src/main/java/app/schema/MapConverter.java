/*
 * Single-method contract that turns a string-keyed map into an object.
 */
package app.schema;

import java.util.Map;

public interface MapConverter {
    Object convert(Map<String, Object> map);
}
