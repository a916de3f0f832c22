/*
 * Concrete ScenesPaywallLimit that accepts any string and compares by identity.
 */
package app.schema;

public final class ScenesPaywallLimitOther extends ScenesPaywallLimit {
    public ScenesPaywallLimitOther(String str) {
        super(str);
    }
}
