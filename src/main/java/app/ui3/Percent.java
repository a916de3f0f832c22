/*
 * Wraps one int as a TaskAwaiter subtype with value equality. Two instances are equal exactly when
 * their ints match, and hashCode is Integer.hashCode of the int, so equal instances hash alike.
 */
package app.ui3;

import tasks.TaskAwaiter;

public final class Percent extends TaskAwaiter {
   public final int value;

   public Percent(int value) {
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof Percent) {
            Percent percent = (Percent)other;
            if (this.value == percent.value) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.value);
   }

   /**
    * Example: new Percent(50) prints as Percent(value=50).
    */
   public String toString() {
      int value = this.value;
      StringBuilder builder = new StringBuilder();
      builder.append("Percent(value=");
      builder.append(value);
      builder.append(")");
      return builder.toString();
   }
}
