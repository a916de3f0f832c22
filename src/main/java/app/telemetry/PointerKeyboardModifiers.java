/*
 * Immutable wrapper around one packed int; equality, hashing and text form all come from that int
 * alone.
 */
package app.telemetry;

public final class PointerKeyboardModifiers {
   public final int packedValue;

   public PointerKeyboardModifiers(int packedValue) {
      super();
      this.packedValue = packedValue;
   }

   public boolean equals(Object other) {
      // instanceof is false for null, so equals(null) returns false; two instances holding 5 are
      // equal and hash the same.
      if (!(other instanceof PointerKeyboardModifiers)) {
         return false;
      } else {
         return this.packedValue == ((PointerKeyboardModifiers)other).packedValue;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.packedValue);
   }

   public String toString() {
      return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ')';
   }
}
