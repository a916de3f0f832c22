/*
 * UpgradeFunnel case shared as the modelGenerator instance, with its string passed to the
 * superclass unchanged.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "modelGenerator", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class ModelGeneratorFunnel extends UpgradeFunnel {
    public static final ModelGeneratorFunnel modelGenerator = new ModelGeneratorFunnel("modelGenerator");

    public ModelGeneratorFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ModelGeneratorFunnel;
    }

    public final int hashCode() {
        return -1504598913;
    }

    /**
     * Gives the capitalized case name, which differs from the stored string modelGenerator only in
     * its first letter.
     */
    public final String toString() {
        return "ModelGenerator";
    }
}
