/*
 * Provides the "required" auto-share setting as the constant REQUIRED; class-only equality
 * replaces the inherited identity comparison.
 */
package app.schema;

public final class RequiredAutoShareSetting extends AutoShareSetting {
  public static final RequiredAutoShareSetting REQUIRED = new RequiredAutoShareSetting("required");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof RequiredAutoShareSetting)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -348761583;
  }

  @Override
  public final String toString() {
    // This label is capitalized, while value still holds the lower-case string given to the
    // constructor.
    return "Required";
  }

  public RequiredAutoShareSetting(String value) {
    super(value);
  }
}
