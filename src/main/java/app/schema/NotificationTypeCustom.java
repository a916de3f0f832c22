/*
 * NotificationType holding any raw string; since it defines no equals, it compares by identity.
 */
package app.schema;

public final class NotificationTypeCustom extends NotificationType {
   public NotificationTypeCustom(String value) {
      super(value);
   }
}
