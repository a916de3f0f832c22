/*
 * AccessLevel variant that keeps its wire value in the superclass; equals accepts any OwnerRole
 * instance and hashCode is a constant, so all instances are interchangeable as keys.
 */
package app.schema;

/**
 * Access level whose wire value is "owner".
 */
public final class OwnerRole extends AccessLevel {
  public static final OwnerRole OWNER = new OwnerRole("owner");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof OwnerRole;
  }

  @Override
  public final int hashCode() {
    return 1450812384;
  }

  @Override
  public final String toString() {
    return "Owner";
  }

  public OwnerRole(String value) {
    super(value);
  }
}
