/*
 * Upgrade funnel value constructed with "blueprint" and reachable as a shared static instance.
 */
package ai.misato.schema;

public final class BlueprintFunnel extends UpgradeFunnel {
    public static final BlueprintFunnel instance = new BlueprintFunnel("blueprint");

    public BlueprintFunnel(String str) {
        super(str);
    }

    /**
     * Type-only equality: identity returns true early, and then any BlueprintFunnel matches.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BlueprintFunnel;
    }

    public final int hashCode() {
        return 122675803;
    }

    public final String toString() {
        return "Blueprint";
    }
}
