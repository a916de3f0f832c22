/*
 * DevicePlatform with no fixed constant; instances compare by identity.
 */
package app.schema;

public final class DevicePlatformOther extends DevicePlatform {
    public DevicePlatformOther(String value) {
        super(value);
    }
}
