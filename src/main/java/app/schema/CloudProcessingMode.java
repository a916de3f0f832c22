/*
 * ProcessingPreset constant holding the value CLOUD, which toString prints as Cloud.
 */
package app.schema;

public final class CloudProcessingMode extends ProcessingPreset {

    public static final CloudProcessingMode CLOUD = new CloudProcessingMode("CLOUD");

    /**
     * Every instance of this class equals every other, whatever string it was built with; the
     * fixed hash keeps the equals contract.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloudProcessingMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -466748779;
    }

    @Override
    public final String toString() {
        return "Cloud";
    }

    public CloudProcessingMode(String value) {
        super(value);
    }
}
