/*
 * Exposes one product plan as the shared constant PRO_MONTHLY; equals, hashCode and toString are
 * fixed per class.
 */
package app.schema;

/**
 * Play product whose identifier is "misato_pro_monthly".
 */
public final class ProMonthlyPlan extends PlayProduct {
  public static final ProMonthlyPlan PRO_MONTHLY = new ProMonthlyPlan("misato_pro_monthly");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Objects of a different plan class never match here, while any two ProMonthlyPlan objects
    // always do.
    if (!(other instanceof ProMonthlyPlan)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1993064500;
  }

  @Override
  public final String toString() {
    return "MisatoProMonthly";
  }

  public ProMonthlyPlan(String value) {
    super(value);
  }
}
