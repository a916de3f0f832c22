/*
 * TrailerMode value with the raw string "custom"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class CustomCameraMode extends TrailerMode {
   public static final CustomCameraMode INSTANCE = new CustomCameraMode("custom");

   /**
    * Any CustomCameraMode equals any other regardless of rawValue, consistent with the constant
    * hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof CustomCameraMode) ? false : true;
      }
   }

   public int hashCode() {
      return -1286403419;
   }

   /**
    * Capitalized display name; the raw string stays lowercase.
    */
   public String toString() {
      return "Custom";
   }

   public CustomCameraMode(String value) {
      super(value);
   }
}
