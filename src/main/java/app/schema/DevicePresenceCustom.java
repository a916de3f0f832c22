/*
 * Carries an arbitrary device presence string; equality stays identity-based because equals is not
 * overridden.
 */
package app.schema;

public final class DevicePresenceCustom extends DevicePresence {
    public DevicePresenceCustom(String s) {
        super(s);
    }
}
