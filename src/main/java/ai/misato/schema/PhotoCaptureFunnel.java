/*
 * UpgradeFunnel case shared as the photoCapture instance, with its string passed to the superclass
 * unchanged.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "photoCapture", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class PhotoCaptureFunnel extends UpgradeFunnel {
    public static final PhotoCaptureFunnel photoCapture = new PhotoCaptureFunnel("photoCapture");

    public PhotoCaptureFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PhotoCaptureFunnel;
    }

    public final int hashCode() {
        return 368057963;
    }

    /**
     * Prints the case name rather than the stored string, so photoCapture and PhotoCapture differ
     * in their first letter.
     */
    public final String toString() {
        return "PhotoCapture";
    }
}
