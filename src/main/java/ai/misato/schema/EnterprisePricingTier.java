/*
 * Pricing tier value constructed with "enterprise" and exposed through the shared static instance.
 */
package ai.misato.schema;

public final class EnterprisePricingTier extends PricingTier {
    public static final EnterprisePricingTier instance = new EnterprisePricingTier("enterprise");

    public EnterprisePricingTier(String str) {
        super(str);
    }

    /**
     * Type-based equality means any EnterprisePricingTier matches, and hashCode is constant to
     * agree with that.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnterprisePricingTier;
    }

    public final int hashCode() {
        return 985051139;
    }

    public final String toString() {
        return "Enterprise";
    }
}
