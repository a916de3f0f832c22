/*
 * Holds an arbitrary auto-share setting string; equals is not overridden, so comparison is by
 * identity.
 */
package app.schema;

public final class CustomAutoShareSetting extends AutoShareSetting {
  public CustomAutoShareSetting(String value) {
    super(value);
  }
}
