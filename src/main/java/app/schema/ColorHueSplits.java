package app.schema;

import ai.misato.schema.ColorHueSplits$Companion;

import kotlin.LazyKt;

/**
 * Base for hue split kinds, held as an int and serialized through its companion.
 */
@Md.g_2(
   with = ColorHueSplits$Companion.class
)
public abstract class ColorHueSplits implements ValueHolder {
   public static final ColorHueSplits$Companion Companion = new ColorHueSplits$Companion();
   public final int value;

   static {
      // Index 10 selects Monochromatic, Complementary and Triadic; the lazy is not kept.
      LazyKt.lazy(new OptionListSupplier(10));
   }

   public ColorHueSplits(int value) {
      this.value = value;
   }

   /**
    * Returns the int boxed as Integer.
    */
   @Override
   public final Object getValue() {
      return this.value;
   }
}
