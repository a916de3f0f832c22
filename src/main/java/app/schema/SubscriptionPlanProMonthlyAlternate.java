package app.schema;

/**
 * Product id "misato_pro_monthly_alternate". It is a separate class from ProMonthly, so the two
 * are never equal; within this class equality ignores value.
 */
public final class SubscriptionPlanProMonthlyAlternate extends IapProduct {

    public static final SubscriptionPlanProMonthlyAlternate instance = new SubscriptionPlanProMonthlyAlternate("misato_pro_monthly_alternate") ;

    public SubscriptionPlanProMonthlyAlternate(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof SubscriptionPlanProMonthlyAlternate;
    }

    @Override
    public int hashCode() {
        return -1925683694;
    }

    @Override
    public String toString() {
        return "MisatoProMonthlyAlternate";
    }

}
