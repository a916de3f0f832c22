/*
 * Abstract string-backed value serialized through a Companion created in this class, which
 * serializer() returns. Subclasses store their raw string through the constructor, and getValue
 * returns it.
 */
package app.schema;

import ai.misato.schema.ProcessingOptions$SampleOrdering$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable(
   with = ProcessingOptions$SampleOrdering$Companion.class
)
public abstract class SampleOrdering implements ValueHolder {
   public static final ProcessingOptions$SampleOrdering$Companion Companion = new ProcessingOptions$SampleOrdering$Companion();
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.lazy(new EnumValuesSupplier(6));
   }

   public SampleOrdering(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }

    public static KSerializer<SampleOrdering> serializer() {
        return Companion;
    }

    /**
     * Parses by wrapping the string in a FirebaseDecoder and running the Companion's deserialize,
     * so it follows the same decoding path as stored data rather than a separate lookup.
     */
    public static SampleOrdering from(String value) {
        return Companion.deserialize(new FirebaseDecoder(value));
    }

}
