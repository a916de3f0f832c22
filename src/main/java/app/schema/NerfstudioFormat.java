/*
 * GaussianSplattingImplementation constant with raw value "nerfstudio". Every NerfstudioFormat
 * instance equals every other and returns the same fixed hash code, because neither method reads
 * rawValue.
 */
package app.schema;

public final class NerfstudioFormat extends GaussianSplattingImplementation {
    public static final NerfstudioFormat nerfstudio = new NerfstudioFormat("nerfstudio");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof NerfstudioFormat)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 2133033060; }
    @Override
    public final String toString() { return "Nerfstudio"; }
    public NerfstudioFormat(String value) { super(value); }
}
