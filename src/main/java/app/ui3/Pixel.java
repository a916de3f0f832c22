/*
 * Wraps one int as a TaskAwaiter subtype with value equality. equals compares only the int, and
 * hashCode is Integer.hashCode of it, so equal values give equal hashes. toString prints, for
 * example, Pixel(value=4).
 */
package app.ui3;

import tasks.TaskAwaiter;

public final class Pixel extends TaskAwaiter {
   public final int value;

   public Pixel(int value) {
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (other instanceof Pixel) {
            Pixel pixel = (Pixel)other;
            if (this.value == pixel.value) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.value);
   }

   public String toString() {
      int value = this.value;
      StringBuilder builder = new StringBuilder();
      builder.append("Pixel(value=");
      builder.append(value);
      builder.append(")");
      return builder.toString();
   }
}
