/*
 * Defines the CaptureArtifact file name "objectCaptureParameters.json" as a shared INSTANCE,
 * labelled "ObjectCaptureParameters"; it is part of OptionListSupplier's index 9 list.
 */
package app.schema;

public final class ObjectCaptureParametersFile extends CaptureArtifact {
   public static final ObjectCaptureParametersFile INSTANCE = new ObjectCaptureParametersFile("objectCaptureParameters.json");
   public ObjectCaptureParametersFile(String value) {
      super(value);
   }
   /**
    * Equality depends on the class alone, so any instance equals INSTANCE, and the fixed hash code
    * agrees.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObjectCaptureParametersFile)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -698656417;
   }
   @Override
   public final String toString() {
      return "ObjectCaptureParameters";
   }
}
