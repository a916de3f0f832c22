/*
 * Concrete BusinessUpgradeFunnel subclass that only passes its string to the parent constructor.
 */
package app.schema;

import ai.misato.schema.BusinessUpgradeFunnel;

public final class BusinessUpgradeFunnelVariant extends BusinessUpgradeFunnel {
    public BusinessUpgradeFunnelVariant(String value) {
        super(value);
    }
}
