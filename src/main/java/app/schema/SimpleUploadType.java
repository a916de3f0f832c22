/*
 * Singleton upload type "simple". Any SimpleUploadType equals any other, and the hash is a
 * constant.
 */
package app.schema;

public final class SimpleUploadType extends UploadType {
    
    public SimpleUploadType(String value) {
        super(value);
    }
    
    
    public static final SimpleUploadType simple = new SimpleUploadType("simple");

    public int hashCode() {
        return -202757093;
    }
    
    
    /**
     * Returns the label "Simple", not the serialized string.
     */
    public String toString() {
        return "Simple";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimpleUploadType)) return false;
        return true;
    }
    
}
