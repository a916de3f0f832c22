/*
 * Holds the shared device presence case whose value string is "unknown-device", created when the
 * class loads.
 */
package app.schema;

public final class DevicePresenceUnknown extends DevicePresence {
    public static final DevicePresenceUnknown unknownDevice;

    static {
        unknownDevice = new DevicePresenceUnknown("unknown-device");
    }

    /**
     * Every instance equals every other since only the runtime class is tested, and the constant
     * hashCode keeps hash-based lookups consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicePresenceUnknown)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1576022529;
    }

    @Override
    public final String toString() {
        return "UnknownDevice";
    }

    public DevicePresenceUnknown(String s) {
        super(s);
    }
}
