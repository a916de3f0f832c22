/*
 * Pricing tier value constructed with "free" and shared through the static instance field.
 */
package ai.misato.schema;

public final class FreePricingTier extends PricingTier {
    public static final FreePricingTier instance = new FreePricingTier("free");

    public FreePricingTier(String str) {
        super(str);
    }

    /**
     * Any FreePricingTier equals any other, matching the fixed hashCode below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FreePricingTier;
    }

    public final int hashCode() {
        return 2025469070;
    }

    public final String toString() {
        return "Free";
    }
}
