/*
 * Holds the shared device presence case whose value string is "cloud", created when the class
 * loads.
 */
package app.schema;

public final class DevicePresenceCloud extends DevicePresence {
    public static final DevicePresenceCloud cloud;

    static {
        cloud = new DevicePresenceCloud("cloud");
    }

    /**
     * Equality is decided by class alone, so all instances are equal whatever their string;
     * hashCode returns a fixed constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicePresenceCloud)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1658190860;
    }

    @Override
    public final String toString() {
        return "Cloud";
    }

    public DevicePresenceCloud(String s) {
        super(s);
    }
}
