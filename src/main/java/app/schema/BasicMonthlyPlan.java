/*
 * Exposes one product plan as the shared constant BASIC_MONTHLY; its equality and hash depend on
 * the class, not the string.
 */
package app.schema;

/**
 * Play product whose identifier is "misato_basic_monthly".
 */
public final class BasicMonthlyPlan extends PlayProduct {
  public static final BasicMonthlyPlan BASIC_MONTHLY = new BasicMonthlyPlan("misato_basic_monthly");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Only the class is checked, so new BasicMonthlyPlan("x") equals BASIC_MONTHLY.
    if (!(other instanceof BasicMonthlyPlan)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -198474093;
  }

  @Override
  public final String toString() {
    return "MisatoBasicMonthly";
  }

  public BasicMonthlyPlan(String value) {
    super(value);
  }
}
