/*
 * Subclass holding whatever string it is given, with no constant and no custom equality.
 */
package app.schema;

public final class OtherNotificationTargetType extends NotificationTargetType {
    public OtherNotificationTargetType(String value) {
        super(value);
    }
}
