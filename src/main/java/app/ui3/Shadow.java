/*
 * Describes a shadow as a packed color long plus an integer radius and x and y offsets. Equality
 * and hashing cover all four fields, and toString is readable. The one-argument constructor fills
 * in radius 8 and zero offsets.
 */
package app.ui3;

import com.facebook.imagepipeline.nativecode.KitKt;

public final class Shadow {
   public final long color;
   public final int radius;
   public final int offsetX;
   public final int offsetY;

   public Shadow(long color, int radius, int offsetX, int offsetY) {
      this.color = color;
      this.radius = radius;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   public Shadow(long color) {
      this(color, 8, 0, 0);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof Shadow) {
         Shadow shadow = (Shadow)other;
         return this.color == shadow.color && this.radius == shadow.radius && this.offsetX == shadow.offsetX && this.offsetY == shadow.offsetY;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Computes ((hash(color)*31 + radius)*31 + offsetX)*31 + offsetY, so equal shadows hash
      // alike. Overflow wraps, as int arithmetic does.
      int hash = Long.hashCode(this.color) * 31;
      int withRadius = (hash + Integer.hashCode(this.radius)) * 31;
      int withOffsetX = (withRadius + Integer.hashCode(this.offsetX)) * 31;
      return Integer.hashCode(this.offsetY) + withOffsetX;
   }

   public String toString() {
      // The color is printed through KitKt.colorString rather than as the raw long.
      String colorText = KitKt.colorString(this.color);
      StringBuilder builder = new StringBuilder();
      builder.append("Shadow(color=");
      builder.append(colorText);
      builder.append(", radius=");
      builder.append(this.radius);
      builder.append(", x=");
      builder.append(this.offsetX);
      builder.append(", y=");
      builder.append(this.offsetY);
      builder.append(")");
      return builder.toString();
   }
}
