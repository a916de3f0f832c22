/*
 * Upgrade funnel value constructed with "crop" and shared through the static instance.
 */
package ai.misato.schema;

public final class CropFunnel extends UpgradeFunnel {
    public static final CropFunnel instance = new CropFunnel("crop");

    public CropFunnel(String str) {
        super(str);
    }

    /**
     * Equal to any CropFunnel, so the constant hashCode keeps hashing consistent with equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CropFunnel;
    }

    public final int hashCode() {
        return -98515512;
    }

    public final String toString() {
        return "Crop";
    }
}
