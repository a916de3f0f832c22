package app.schema;

/**
 * Play product for "misato_pro_yearly". Equality and hashing depend on the type, never on the
 * value.
 */
public final class MisatoProYearlyProduct extends PlayProduct {
    
    public MisatoProYearlyProduct(String value) {
        super(value);
    }
    
    
    public static final MisatoProYearlyProduct misatoProYearly = new MisatoProYearlyProduct("misato_pro_yearly");

    /**
     * Constant hash, consistent with type-only equality.
     */
    public int hashCode() {
        return -2095634045;
    }
    
    
    public String toString() {
        return "MisatoProYearly";
    }
    
    
    /**
     * Any MisatoProYearlyProduct instance equals any other, whatever string it carries.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MisatoProYearlyProduct)) return false;
        return true;
    }
    
}
