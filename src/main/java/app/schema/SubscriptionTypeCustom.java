/*
 * Passes any subscription type string that has no subclass of its own straight to
 * SubscriptionType, unchanged.
 */
package app.schema;

/**
 * Holds a subscription type value that has no named subclass; it keeps the raw string as it is.
 */
public final class SubscriptionTypeCustom extends SubscriptionType {
   public SubscriptionTypeCustom(String value) {
      super(value);
   }
}
