/*
 * Holds an arbitrary up-axis string; equals is not overridden, so comparison is by identity.
 */
package app.schema;

public final class CustomUpAxis extends UpAxis {
  public CustomUpAxis(String value) {
    super(value);
  }
}
