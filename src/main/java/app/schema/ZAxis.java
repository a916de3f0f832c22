/*
 * Provides the "zAxis" up axis as the constant Z_AXIS; any ZAxis equals any other.
 */
package app.schema;

public final class ZAxis extends UpAxis {
  public static final ZAxis Z_AXIS = new ZAxis("zAxis");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ZAxis)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // This value is fixed for the class, so equal instances always hash alike.
    return -1438527451;
  }

  @Override
  public final String toString() {
    return "ZAxis";
  }

  public ZAxis(String value) {
    super(value);
  }
}
