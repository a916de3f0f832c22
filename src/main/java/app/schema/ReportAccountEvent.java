/*
 * Names the "reportAccount" email template as the constant REPORT_ACCOUNT; its equality, hash and
 * label ignore the held string.
 */
package app.schema;

public final class ReportAccountEvent extends EmailTemplate {
  public static final ReportAccountEvent REPORT_ACCOUNT = new ReportAccountEvent("reportAccount");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ReportAccountEvent)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // One fixed value for the class, which is consistent with equals.
    return -785170843;
  }

  @Override
  public final String toString() {
    return "ReportAccount";
  }

  public ReportAccountEvent(String value) {
    super(value);
  }
}
