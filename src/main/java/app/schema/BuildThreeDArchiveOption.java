/*
 * Defines the UseCase value "buildThreeDArchive" as a shared INSTANCE; toString returns the label
 * "BuildThreeDArchive", not the stored string.
 */
package app.schema;

public final class BuildThreeDArchiveOption extends UseCase {
   public static final BuildThreeDArchiveOption INSTANCE = new BuildThreeDArchiveOption("buildThreeDArchive");
   public BuildThreeDArchiveOption(String value) {
      super(value);
   }
   /**
    * Equality ignores the stored string and checks only the class, so every instance equals
    * INSTANCE and shares one hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BuildThreeDArchiveOption)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 906082657;
   }
   @Override
   public final String toString() {
      return "BuildThreeDArchive";
   }
}
