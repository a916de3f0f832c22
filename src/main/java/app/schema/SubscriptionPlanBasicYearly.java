package app.schema;

/**
 * Product id "misato_basic_yearly". equals checks class only; the fixed hashCode keeps every
 * instance hashing to the same bucket.
 */
public final class SubscriptionPlanBasicYearly extends IapProduct {

    public static final SubscriptionPlanBasicYearly instance = new SubscriptionPlanBasicYearly("misato_basic_yearly") ;

    public SubscriptionPlanBasicYearly(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof SubscriptionPlanBasicYearly;
    }

    @Override
    public int hashCode() {
        return 1256821424;
    }

    @Override
    public String toString() {
        // Label only; the product id is in value.
        return "MisatoBasicYearly";
    }

}
