/*
 * Base for int-valued hue split options, serialized through ColorHueSplitsCompanion; getValue
 * returns the constructor's int boxed as an Integer.
 */
package app.schema;

import ai.misato.schema.ColorHueSplitsCompanion;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(
   with = ColorHueSplitsCompanion.class
)
public abstract class ColorHueSplits implements ValueHolder {
   public static final ColorHueSplitsCompanion Companion = ColorHueSplitsCompanion.INSTANCE;
   public final int value;

   static {
      LazyKt.lazy(new OptionListSupplier(10));
   }

   public ColorHueSplits(int value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

    public static KSerializer<ColorHueSplits> serializer() {
        return Companion;
    }

}
