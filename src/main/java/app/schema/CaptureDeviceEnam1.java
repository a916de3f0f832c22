/*
 * Provides the single shared ArtifactRegion instance whose value string is "enam-1", built at
 * class load.
 */
package app.schema;

public final class CaptureDeviceEnam1 extends ArtifactRegion {
    public static final CaptureDeviceEnam1 enam1;

    static {
        enam1 = new CaptureDeviceEnam1("enam-1");
    }

    /**
     * Any instance of this class equals any other, since only the class is tested; the constant
     * hashCode agrees with that rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureDeviceEnam1)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1277533136;
    }

    @Override
    public final String toString() {
        return "Enam1";
    }

    public CaptureDeviceEnam1(String s) {
        super(s);
    }
}
