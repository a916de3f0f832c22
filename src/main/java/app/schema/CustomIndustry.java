/*
 * Wraps an arbitrary field-of-work string as a UserFieldOfWork value and adds no behavior.
 */
package app.schema;

public final class CustomIndustry extends UserFieldOfWork {
  public CustomIndustry(String value) {
    super(value);
  }
}
