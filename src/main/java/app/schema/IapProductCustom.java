/*
 * Open IapProduct subclass holding any string; equality is identity-based.
 */
package app.schema;

public final class IapProductCustom extends IapProduct {
	public IapProductCustom(String str) {
		super(str);
	}
}
