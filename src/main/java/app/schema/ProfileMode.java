/*
 * Defines the NotificationTargetType value "profile" as a shared INSTANCE, labelled "Profile"; it
 * is fourth in OptionListSupplier's index 28 list.
 */
package app.schema;

public final class ProfileMode extends NotificationTargetType {
   public static final ProfileMode INSTANCE = new ProfileMode("profile");
   public ProfileMode(String value) {
      super(value);
   }
   /**
    * Equality checks only the class, which matches the single hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileMode)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 761667821;
   }
   @Override
   public final String toString() {
      return "Profile";
   }
}
