/*
 * A type-keyed singleton for "settings": every SettingsFunnel equals every other, whatever string
 * reached the constructor, and toString gives the display form.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "settings", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class SettingsFunnel extends UpgradeFunnel {
    public static final SettingsFunnel settings = new SettingsFunnel("settings");

    public SettingsFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so a SettingsFunnel built with another string still
        // equals settings.
        return obj instanceof SettingsFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -481680917;
    }

    public final String toString() {
        return "Settings";
    }
}
