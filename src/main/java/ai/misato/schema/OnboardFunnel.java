/*
 * UpgradeFunnel case shared as the onboard instance; the superclass receives its string.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "onboard", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class OnboardFunnel extends UpgradeFunnel {
    public static final OnboardFunnel onboard = new OnboardFunnel("onboard");

    public OnboardFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any OnboardFunnel, regardless of the string its constructor got.
        return obj instanceof OnboardFunnel;
    }

    public final int hashCode() {
        return 187167927;
    }

    public final String toString() {
        return "Onboard";
    }
}
