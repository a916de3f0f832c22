/*
 * Provides the "optional" auto-share setting as the constant OPTIONAL; it replaces the inherited
 * identity equality with a class-only test.
 */
package app.schema;

public final class OptionalAutoShareSetting extends AutoShareSetting {
  public static final OptionalAutoShareSetting OPTIONAL = new OptionalAutoShareSetting("optional");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OptionalAutoShareSetting)) return false;
    // This line is reached for any OptionalAutoShareSetting, so its string is never compared.
    return true;
  }

  @Override
  public final int hashCode() {
    return -34639406;
  }

  @Override
  public final String toString() {
    return "Optional";
  }

  public OptionalAutoShareSetting(String value) {
    super(value);
  }
}
