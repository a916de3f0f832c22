/*
 * Abstract string-backed value serialized through the shared Companion INSTANCE, which
 * serializer() returns. fromValue delegates string lookup to that Companion, and subclasses pass
 * their raw string up through the constructor.
 */
package app.schema;

import ai.misato.schema.NotificationTypeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable(
   with = NotificationTypeCompanion.class
)
public abstract class NotificationType implements ValueHolder {
   public static final NotificationTypeCompanion Companion = NotificationTypeCompanion.INSTANCE;
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.lazy(new OptionListSupplier(29));
   }

   public NotificationType(String rawValue) {
      this.rawValue = rawValue;
   }

   /**
    * Returns the stored raw string unchanged, typed as Object.
    */
   public final Object getValue() {
      return this.rawValue;
   }

    public static KSerializer<NotificationType> serializer() {
        return Companion;
    }

    /**
     * The string is passed as given; any matching or fallback is decided by the Companion.
     */
    public static NotificationType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
