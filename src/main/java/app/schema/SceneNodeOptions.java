/*
 * Base for int-valued scene node options, serialized through SceneNodeOptionsCompanion; getValue
 * returns the constructor's int boxed as an Integer.
 */
package app.schema;

import ai.misato.schema.SceneNodeOptionsCompanion;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(
   with = SceneNodeOptionsCompanion.class
)
public abstract class SceneNodeOptions implements ValueHolder {
   public static final SceneNodeOptionsCompanion Companion = SceneNodeOptionsCompanion.INSTANCE;
   public final int value;

   static {
      LazyKt.lazy(new EnumValuesSupplier(15));
   }

   public SceneNodeOptions(int value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

    public static KSerializer<SceneNodeOptions> serializer() {
        return Companion;
    }

}
