/*
 * Abstract string-backed value whose serialization runs through a Companion object: serializer()
 * returns that Companion, and fromValue hands string lookup to it. Subclasses pass their raw
 * string up through the constructor, and getValue returns it unchanged, typed as Object.
 */
package app.schema;

import ai.misato.schema.Scene$ActionType$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable(
   with = Scene$ActionType$Companion.class
)
public abstract class ActionType implements ValueHolder {
   /**
    * A fresh Companion is created here, and serializer() returns this same object.
    */
   public static final Scene$ActionType$Companion Companion = new Scene$ActionType$Companion();
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.lazy(new EnumValuesSupplier(12));
   }

   public ActionType(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }

    public static KSerializer<ActionType> serializer() {
        return Companion;
    }

    public static ActionType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
