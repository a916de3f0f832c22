/*
 * Abstract string-backed value serialized through the shared Companion INSTANCE, which
 * serializer() returns. Subclasses store their raw string through the constructor, and getValue
 * returns it unchanged.
 */
package app.schema;

import ai.misato.schema.ActiveMeshTypeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable(
   with = ActiveMeshTypeCompanion.class
)
public abstract class ActiveMeshType implements ValueHolder {
   public static final ActiveMeshTypeCompanion Companion = ActiveMeshTypeCompanion.INSTANCE;
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.lazy(new OptionListSupplier(1));
   }

   public ActiveMeshType(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }

    public static KSerializer<ActiveMeshType> serializer() {
        return Companion;
    }

    /**
     * Gives the same result as fromValue, since both call Companion.fromValue with the string as
     * given.
     */
    public static ActiveMeshType from(String value) {
        return Companion.fromValue(value);
    }

    public static ActiveMeshType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
