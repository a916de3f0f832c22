/*
 * Pricing tier value constructed with "business" and shared through the static instance field.
 */
package ai.misato.schema;

public final class BusinessPricingTier extends PricingTier {
    public static final BusinessPricingTier instance = new BusinessPricingTier("business");

    public BusinessPricingTier(String str) {
        super(str);
    }

    /**
     * Every BusinessPricingTier equals every other, while null and other tiers do not.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BusinessPricingTier;
    }

    public final int hashCode() {
        return -2016477982;
    }

    public final String toString() {
        return "Business";
    }
}
