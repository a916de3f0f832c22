/*
 * Names the "exportToMyComputer" email template as the constant EXPORT_TO_MY_COMPUTER; its equals,
 * hashCode and toString ignore the held string.
 */
package app.schema;

public final class ExportToMyComputerEvent extends EmailTemplate {
  public static final ExportToMyComputerEvent EXPORT_TO_MY_COMPUTER = new ExportToMyComputerEvent("exportToMyComputer");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Any other ExportToMyComputerEvent passes here, even one built with a different string.
    if (!(other instanceof ExportToMyComputerEvent)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1353777398;
  }

  @Override
  public final String toString() {
    return "ExportToMyComputer";
  }

  public ExportToMyComputerEvent(String value) {
    super(value);
  }
}
