/*
 * DevicePlatform constant for raw value "ios". Equality depends on the class alone, matching the
 * constant hashCode.
 */
package app.schema;

public final class DevicePlatformIos extends DevicePlatform {
    public static final DevicePlatformIos ios = new DevicePlatformIos("ios");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof DevicePlatformIos)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -233475836; }
    /**
     * The label "Ios" differs in case from the raw "ios".
     */
    @Override
    public final String toString() { return "Ios"; }
    public DevicePlatformIos(String value) { super(value); }
}
