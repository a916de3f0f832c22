/*
 * A type-keyed singleton for "smartVideoKeyframing": every SmartVideoKeyframingFunnel equals every
 * other, whatever string reached the constructor, and toString gives the display form with a
 * capital first letter.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "smartVideoKeyframing", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class SmartVideoKeyframingFunnel extends UpgradeFunnel {
    public static final SmartVideoKeyframingFunnel smartVideoKeyframing = new SmartVideoKeyframingFunnel("smartVideoKeyframing");

    public SmartVideoKeyframingFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so an instance built with another string still equals
        // smartVideoKeyframing.
        return obj instanceof SmartVideoKeyframingFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -1579109260;
    }

    public final String toString() {
        return "SmartVideoKeyframing";
    }
}
