/*
 * Open UsageType subclass holding any string; equality is identity-based.
 */
package app.schema;

public final class UsageTypeCustom extends UsageType {
	public UsageTypeCustom(String str) {
		super(str);
	}
}
