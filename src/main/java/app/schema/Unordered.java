/*
 * SampleOrdering value with the raw string "unordered"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class Unordered extends SampleOrdering {
   public static final Unordered INSTANCE = new Unordered("unordered");

   /**
    * True for any Unordered whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Unordered) ? false : true;
      }
   }

   public int hashCode() {
      return 112892803;
   }

   public String toString() {
      return "Unordered";
   }

   public Unordered(String value) {
      super(value);
   }
}
