/*
 * Defines the InvitationContentType value "team" as a shared INSTANCE labelled "Org"; it is last
 * in OptionListSupplier's index 23 list.
 */
package app.schema;

public final class TeamSource extends InvitationContentType {
   public static final TeamSource INSTANCE = new TeamSource("team");
   public TeamSource(String value) {
      super(value);
   }
   /**
    * A TeamOrgKind holding the same "team" string is not equal, because the check is instanceof
    * TeamSource.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamSource)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 2090153396;
   }
   @Override
   public final String toString() {
      return "Org";
   }
}
