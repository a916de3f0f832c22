/*
 * Defines the AccountType value "team" as a shared INSTANCE whose toString label is "Org"; it is
 * the second entry of OptionListSupplier's index 0 list.
 */
package app.schema;

public final class TeamOrgKind extends AccountType {
   public static final TeamOrgKind INSTANCE = new TeamOrgKind("team");
   public TeamOrgKind(String value) {
      super(value);
   }
   /**
    * Equality depends only on the class, so every TeamOrgKind equals INSTANCE.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamOrgKind)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1063933631;
   }
   @Override
   public final String toString() {
      return "Org";
   }
}
