package app.schema;

/**
 * Product id "misato_basic_monthly". equals ignores value, so the fixed hashCode must stay
 * constant for all instances of this class.
 */
public final class SubscriptionPlanBasicMonthly extends IapProduct {

    public static final SubscriptionPlanBasicMonthly instance = new SubscriptionPlanBasicMonthly("misato_basic_monthly") ;

    public SubscriptionPlanBasicMonthly(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof SubscriptionPlanBasicMonthly;
    }

    @Override
    public int hashCode() {
        return -1454998361;
    }

    @Override
    public String toString() {
        // Readable label; serializers should use value, not this string.
        return "MisatoBasicMonthly";
    }

}
