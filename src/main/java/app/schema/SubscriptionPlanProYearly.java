package app.schema;

/**
 * Product id "misato_pro_yearly". equals ignores value; the constant hashCode keeps equal
 * instances in one bucket.
 */
public final class SubscriptionPlanProYearly extends IapProduct {

    public static final SubscriptionPlanProYearly instance = new SubscriptionPlanProYearly("misato_pro_yearly") ;

    public SubscriptionPlanProYearly(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof SubscriptionPlanProYearly;
    }

    @Override
    public int hashCode() {
        return -1817572369;
    }

    @Override
    public String toString() {
        return "MisatoProYearly";
    }

}
