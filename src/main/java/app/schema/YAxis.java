/*
 * Provides the "yAxis" up axis as the constant Y_AXIS; equality by class replaces identity.
 */
package app.schema;

public final class YAxis extends UpAxis {
  public static final YAxis Y_AXIS = new YAxis("yAxis");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Never equal to a ZAxis, even though both extend UpAxis.
    if (!(other instanceof YAxis)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1439450972;
  }

  @Override
  public final String toString() {
    return "YAxis";
  }

  public YAxis(String value) {
    super(value);
  }
}
