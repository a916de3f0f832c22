/*
 * Pricing tier value constructed with "pro" and shared through the static instance.
 */
package ai.misato.schema;

public final class ProPricingTier extends PricingTier {
    public static final ProPricingTier instance = new ProPricingTier("pro");

    public ProPricingTier(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProPricingTier;
    }

    public final int hashCode() {
        return -1735767989;
    }

    /**
     * Prints "Pro", capitalized, while the superclass receives the lowercase "pro".
     */
    public final String toString() {
        return "Pro";
    }
}
