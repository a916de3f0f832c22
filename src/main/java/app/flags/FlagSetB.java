/*
 * Two shared FlagSetB constants, primary and secondary, both built with flag value 7 through
 * FlagSetBase.
 */
package app.flags;

public final class FlagSetB extends FlagSetBase {

    public static final FlagSetB primary;

    public static final FlagSetB secondary;

    static {
        primary = new FlagSetB(7);
        secondary = new FlagSetB(7);
    }

    public FlagSetB(int flags) {
        super(flags);
    }
}
