package app.schema;

/**
 * Common access to the raw value that the serializers write out.
 */
public interface ValueHolder {
   Object getValue();
}
