package app.schema;

import ai.misato.schema.NotificationType$Companion;

import app.errors.SerializeWith;
import kotlin.LazyKt;

/**
 * Notification type value; its Companion serializer maps wire strings to subclasses or
 * NotificationTypeCustom.
 */
@SerializeWith(
   with = NotificationType$Companion.class
)
public abstract class NotificationType implements ValueHolder {
   public static final NotificationType$Companion Companion = new NotificationType$Companion();
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.a(new LazyTypeInitializer(29));
   }

   public NotificationType(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }
}
