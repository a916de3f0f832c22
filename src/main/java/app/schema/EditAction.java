/*
 * Provides the "edit" access level as the constant EDIT; all instances are equal and share one
 * hash.
 */
package app.schema;

public final class EditAction extends AccessLevel {
  public static final EditAction EDIT = new EditAction("edit");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof EditAction)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 361512308;
  }

  @Override
  public final String toString() {
    // The label differs from the stored string "edit" only in case.
    return "Edit";
  }

  public EditAction(String value) {
    super(value);
  }
}
