/*
 * Singleton upload type "multiPart". Any MultiPartUploadType equals any other, and its hash is a
 * fixed constant.
 */
package app.schema;

public final class MultiPartUploadType extends UploadType {
    
    public MultiPartUploadType(String value) {
        super(value);
    }
    
    
    public static final MultiPartUploadType multiPart = new MultiPartUploadType("multiPart");

    public int hashCode() {
        return -695146045;
    }
    
    
    /**
     * Returns the label "MultiPart", not the serialized string.
     */
    public String toString() {
        return "MultiPart";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MultiPartUploadType)) return false;
        return true;
    }
    
}
