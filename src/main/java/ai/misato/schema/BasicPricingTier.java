/*
 * Pricing tier value constructed with "basic" and shared through the static instance.
 */
package ai.misato.schema;

public final class BasicPricingTier extends PricingTier {
    public static final BasicPricingTier instance = new BasicPricingTier("basic");

    public BasicPricingTier(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BasicPricingTier;
    }

    public final int hashCode() {
        return -1639155124;
    }

    /**
     * Prints as "Basic", while the superclass receives the lowercase "basic".
     */
    public final String toString() {
        return "Basic";
    }
}
