/*
 * Names the "orgInvite" email template as the constant ORG_INVITE; it is compared, hashed and
 * printed without reading its string.
 */
package app.schema;

public final class OrgInviteEvent extends EmailTemplate {
  public static final OrgInviteEvent ORG_INVITE = new OrgInviteEvent("orgInvite");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OrgInviteEvent)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The same for all instances, which matches the class-only equals.
    return -326178535;
  }

  @Override
  public final String toString() {
    return "OrgInvite";
  }

  public OrgInviteEvent(String value) {
    super(value);
  }
}
