/*
 * Open EnterpriseAddOnType subclass holding any string; equality is identity-based.
 */
package app.schema;

public final class EnterpriseAddOnCustom extends EnterpriseAddOnType {
	public EnterpriseAddOnCustom(String str) {
		super(str);
	}
}
