package app.schema;

import ai.misato.schema.UseCase$Companion;

import app.errors.SerializeWith;
import kotlin.LazyKt;

/**
 * Use case value type whose Companion handles serialization; known values and custom ones share
 * this base.
 */
@SerializeWith(
   with = UseCase$Companion.class
)
public abstract class UseCase implements ValueHolder {
   public static final UseCase$Companion Companion = new UseCase$Companion();
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.a(new LazyTypeProvider(2));
   }

   public UseCase(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }
}
