package app.schema;

/**
 * Product id "misato_pro_monthly". equals ignores value; the constant hashCode must not change
 * while equality stays type-based.
 */
public final class SubscriptionPlanProMonthly extends IapProduct {

    public static final SubscriptionPlanProMonthly instance = new SubscriptionPlanProMonthly("misato_pro_monthly") ;

    public SubscriptionPlanProMonthly(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof SubscriptionPlanProMonthly;
    }

    @Override
    public int hashCode() {
        return 2023041864;
    }

    @Override
    public String toString() {
        return "MisatoProMonthly";
    }

}
