/*
 * Open PricingTier subclass built from any string.
 */
package app.schema;

import ai.misato.schema.PricingTier;

public final class PricingTierCustom extends PricingTier {
	public PricingTierCustom(String str) {
		super(str);
	}
}
