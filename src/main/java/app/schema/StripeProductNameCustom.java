/*
 * Open StripeProductName subclass holding any string; equality is identity-based.
 */
package app.schema;

public final class StripeProductNameCustom extends StripeProductName {
	public StripeProductNameCustom(String str) {
		super(str);
	}
}
