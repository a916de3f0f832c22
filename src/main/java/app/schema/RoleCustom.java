/*
 * Open EnterpriseRole subclass built from any string.
 */
package app.schema;

public final class RoleCustom extends EnterpriseRole {
	public RoleCustom(String str) {
		super(str);
	}
}
