package app.ui3;

import kotlin.ULong;

import graphics.ColorValue;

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
      // By default a shadow has radius 8 and no offset.
      this(color, 8, 0, 0);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof Shadow) {
         Shadow shadow = (Shadow)other;
         // The color is compared with ColorValue.areEqual, not with ==.
         return ColorValue.areEqual(this.color, shadow.color) && this.radius == shadow.radius && this.offsetX == shadow.offsetX && this.offsetY == shadow.offsetY;
      } else {
         return false;
      }
   }

   public int hashCode() {
      int stability = ColorValue.stability;
      ULong.Companion companion = ULong.Companion;
      // Hash uses the 31-multiplier pattern over the fields in order; it must agree with equals,
      // so update both together.
      int hash = Long.hashCode(this.color) * 31;
      int withRadius = androidx.lifecycle.V_2.r(this.radius, hash, 31);
      int withOffsetX = androidx.lifecycle.V_2.r(this.offsetX, withRadius, 31);
      return Integer.hashCode(this.offsetY) + withOffsetX;
   }

   public String toString() {
      String colorText = ColorValue.asString(this.color);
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
