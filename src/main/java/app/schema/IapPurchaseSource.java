/*
 * Subscription-type value whose constant IAP holds the string used on the wire.
 */
package app.schema;

public final class IapPurchaseSource extends SubscriptionType {
    public static final IapPurchaseSource IAP = new IapPurchaseSource("iap");

    /**
     * Instances compare equal by class alone and ignore the wrapped value, which the fixed
     * hashCode matches.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IapPurchaseSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1121260125;
    }

    @Override
    public final String toString() {
        return "Iap";
    }

    public IapPurchaseSource(String value) {
        super(value);
    }
}
