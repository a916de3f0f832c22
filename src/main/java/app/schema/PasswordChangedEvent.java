/*
 * Names the "passwordChanged" email template as the constant PASSWORD_CHANGED; every instance
 * equals every other and all share one hash.
 */
package app.schema;

public final class PasswordChangedEvent extends EmailTemplate {
  public static final PasswordChangedEvent PASSWORD_CHANGED = new PasswordChangedEvent("passwordChanged");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PasswordChangedEvent)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1118719141;
  }

  @Override
  public final String toString() {
    // The label is the stored string with its first letter capitalized.
    return "PasswordChanged";
  }

  public PasswordChangedEvent(String value) {
    super(value);
  }
}
