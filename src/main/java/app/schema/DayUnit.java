/*
 * Supplies the "day" quantity unit as the constant DAY; equality is decided by class alone.
 */
package app.schema;

public final class DayUnit extends QuantityValue {
  public static final DayUnit DAY = new DayUnit("day");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DayUnit)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1785622332;
  }

  @Override
  public final String toString() {
    return "Day";
  }

  /**
   * Any string is accepted, yet toString still prints "Day".
   */
  public DayUnit(String value) {
    super(value);
  }
}
