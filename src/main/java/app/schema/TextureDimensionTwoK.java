/*
 * TextureDimension constant with raw value "twoK", the second entry of EnumValuesSupplier case 7.
 */
package app.schema;

public final class TextureDimensionTwoK extends TextureDimension {
    public static final TextureDimensionTwoK twoK = new TextureDimensionTwoK("twoK");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Any TextureDimensionTwoK equals any other; rawValue is not compared.
        if (!(object instanceof TextureDimensionTwoK)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -1598002877; }
    @Override
    public final String toString() { return "TwoK"; }
    public TextureDimensionTwoK(String value) { super(value); }
}
