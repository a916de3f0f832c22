package app.schema;

import ai.misato.schema.DeprecatedImageType$Companion;

import app.errors.SerializeWith;
import kotlin.LazyKt;

/**
 * Deprecated image type value; its Companion serializer maps strings such as "jpg" or "png" to
 * subclasses.
 */
@SerializeWith(
   with = DeprecatedImageType$Companion.class
)
public abstract class DeprecatedImageType implements ValueHolder {
   public static final DeprecatedImageType$Companion Companion = new DeprecatedImageType$Companion();
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.a(new LazyTypeInitializer(12));
   }

   public DeprecatedImageType(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }
}
