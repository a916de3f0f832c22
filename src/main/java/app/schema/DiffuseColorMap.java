/*
 * TextureMap constant with raw value "diffuseColor", third in EnumValuesSupplier case 8.
 */
package app.schema;

public final class DiffuseColorMap extends TextureMap {
    public static final DiffuseColorMap diffuseColor = new DiffuseColorMap("diffuseColor");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Equality rests on the class only; rawValue is not compared.
        if (!(object instanceof DiffuseColorMap)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 84383663; }
    /**
     * A label, not the raw value.
     */
    @Override
    public final String toString() { return "DiffuseColor"; }
    public DiffuseColorMap(String value) { super(value); }
}
