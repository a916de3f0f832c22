/*
 * CaptureArtifact value with the raw string "reprocessed.txt"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class Reprocessed extends CaptureArtifact {
   public static final Reprocessed INSTANCE = new Reprocessed("reprocessed.txt");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Reprocessed) ? false : true;
      }
   }

   public int hashCode() {
      return 1196973193;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "Reprocessed";
   }

   public Reprocessed(String value) {
      super(value);
   }
}
