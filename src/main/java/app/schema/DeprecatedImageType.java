/*
 * Abstract string-backed value whose serializer is the shared Companion INSTANCE, returned by
 * serializer(). Unlike its sibling value types, it offers no static fromValue here, so parsing
 * goes through the Companion directly.
 */
package app.schema;

import ai.misato.schema.DeprecatedImageTypeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable(
   with = DeprecatedImageTypeCompanion.class
)
public abstract class DeprecatedImageType implements ValueHolder {
   public static final DeprecatedImageTypeCompanion Companion = DeprecatedImageTypeCompanion.INSTANCE;
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.lazy(new OptionListSupplier(12));
   }

   public DeprecatedImageType(String rawValue) {
      this.rawValue = rawValue;
   }

   /**
    * Returns the raw string passed to the constructor, typed as Object.
    */
   public final Object getValue() {
      return this.rawValue;
   }

    public static KSerializer<DeprecatedImageType> serializer() {
        return Companion;
    }

}
