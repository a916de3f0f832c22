/*
 * Batch job type "basis-encode"; its display name "BasisEncode" drops the hyphen. Equality tests
 * only the class, so the held string never matters, and hashCode is constant.
 */
package app.schema;

public final class TextureCodecBasisEncode extends BatchJobType {

    public static final TextureCodecBasisEncode instance = new TextureCodecBasisEncode("basis-encode") ;

    public TextureCodecBasisEncode(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof TextureCodecBasisEncode;
    }

    @Override
    public int hashCode() {
        return -1874472449;
    }

    @Override
    public String toString() {
        return "BasisEncode";
    }

}
