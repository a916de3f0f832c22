/*
 * DevicePlatform constant for raw value "web".
 */
package app.schema;

public final class DevicePlatformWeb extends DevicePlatform {
    public static final DevicePlatformWeb web = new DevicePlatformWeb("web");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Every DevicePlatformWeb passes here, so the raw string never decides equality; hashCode
        // is constant to match.
        if (!(object instanceof DevicePlatformWeb)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -233462709; }
    @Override
    public final String toString() { return "Web"; }
    public DevicePlatformWeb(String value) { super(value); }
}
