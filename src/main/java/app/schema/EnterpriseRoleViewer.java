/*
 * Defines the EnterpriseRole "viewer" as a shared INSTANCE, the last of the four roles in
 * OptionListSupplier's index 17 list.
 */
package app.schema;

public final class EnterpriseRoleViewer extends EnterpriseRole {
   public static final EnterpriseRoleViewer INSTANCE = new EnterpriseRoleViewer("viewer");
   public EnterpriseRoleViewer(String value) {
      super(value);
   }
   /**
    * Equality tests only the class, so any EnterpriseRoleViewer equals INSTANCE.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EnterpriseRoleViewer)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -759370899;
   }
   @Override
   public final String toString() {
      return "Viewer";
   }
}
