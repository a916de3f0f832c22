/*
 * Names the "passwordReset" email template as the constant PASSWORD_RESET; equality is decided by
 * class rather than by string.
 */
package app.schema;

public final class PasswordResetEvent extends EmailTemplate {
  public static final PasswordResetEvent PASSWORD_RESET = new PasswordResetEvent("passwordReset");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PasswordResetEvent)) return false;
    // A PasswordResetEvent built with any other string still equals PASSWORD_RESET.
    return true;
  }

  @Override
  public final int hashCode() {
    return 1677512576;
  }

  @Override
  public final String toString() {
    return "PasswordReset";
  }

  public PasswordResetEvent(String value) {
    super(value);
  }
}
