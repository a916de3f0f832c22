/*
 * TrailerMode value with the raw string "orbit"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class OrbitCameraMode extends TrailerMode {
   public static final OrbitCameraMode INSTANCE = new OrbitCameraMode("orbit");

   /**
    * Any OrbitCameraMode equals any other regardless of rawValue, consistent with the constant
    * hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OrbitCameraMode) ? false : true;
      }
   }

   public int hashCode() {
      return -30520682;
   }

   /**
    * Capitalized display name; the raw string stays lowercase.
    */
   public String toString() {
      return "Orbit";
   }

   public OrbitCameraMode(String value) {
      super(value);
   }
}
