/*
 * Singleton quota feature carrying "photoCapture". Equality ignores the carried string and checks
 * only the class, and the hash is a fixed constant.
 */
package app.schema;

public final class PhotoCaptureQuotaFeature extends QuotaFeature {
    
    public PhotoCaptureQuotaFeature(String value) {
        super(value);
    }
    
    
    public static final PhotoCaptureQuotaFeature photoCapture = new PhotoCaptureQuotaFeature("photoCapture");

    public int hashCode() {
        return -821471160;
    }
    
    
    /**
     * Label only; the wire value "photoCapture" is kept in value.
     */
    public String toString() {
        return "PhotoCapture";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoCaptureQuotaFeature)) return false;
        return true;
    }
    
}
