package app.schema;

import ai.misato.schema.SceneNodeOptions$Companion;

import kotlin.LazyKt;

/**
 * Int-valued schema base type, serialized through its companion; value is fixed at construction.
 */
@Md.g_2(
   with = SceneNodeOptions$Companion.class
)
public abstract class SceneNodeOptions implements ValueHolder {
   public static final SceneNodeOptions$Companion Companion = new SceneNodeOptions$Companion();
   public final int value;

   static {
      // The lazy built here is not stored in any field.
      LazyKt.lazy(new EnumValuesSupplier(15));
   }

   public SceneNodeOptions(int value) {
      this.value = value;
   }

   /**
    * Boxes the int, so callers get an Integer.
    */
   @Override
   public final Object getValue() {
      return this.value;
   }
}
