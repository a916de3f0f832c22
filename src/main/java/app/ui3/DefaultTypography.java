package app.ui3;

import layout.ModifierFactory;

public abstract class DefaultTypography {
   public static final F1.e_2 defaultArrangement;

   static {
      // Exposes ModifierFactory.DEFAULT under this field.
      defaultArrangement = ModifierFactory.DEFAULT;
   }
}
