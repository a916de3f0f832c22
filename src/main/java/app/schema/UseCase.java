/*
 * Abstract string-backed value whose serializer is the shared Companion INSTANCE. fromValue
 * delegates string lookup to it, and subclasses pass their raw string to the constructor for
 * getValue to return.
 */
package app.schema;

import ai.misato.schema.UseCase$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable(
   with = UseCase$Companion.class
)
public abstract class UseCase implements ValueHolder {
   public static final UseCase$Companion Companion = UseCase$Companion.INSTANCE;
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.lazy(new LazyValueFactory(2));
   }

   public UseCase(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }

    public static KSerializer<UseCase> serializer() {
        return Companion;
    }

    /**
     * The string is passed as given; any matching or fallback is decided by the Companion.
     */
    public static UseCase fromValue(String value) {
        return Companion.fromValue(value);
    }
}
