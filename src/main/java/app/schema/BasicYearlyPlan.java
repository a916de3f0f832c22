/*
 * Exposes one product plan as the shared constant BASIC_YEARLY; its equality, hash and label
 * ignore the stored string.
 */
package app.schema;

/**
 * Play product whose identifier is "misato_basic_yearly".
 */
public final class BasicYearlyPlan extends PlayProduct {
  public static final BasicYearlyPlan BASIC_YEARLY = new BasicYearlyPlan("misato_basic_yearly");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BasicYearlyPlan)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Every instance returns this constant, which keeps hashCode consistent with the class-only
    // equals.
    return 327523140;
  }

  @Override
  public final String toString() {
    return "MisatoBasicYearly";
  }

  public BasicYearlyPlan(String value) {
    super(value);
  }
}
