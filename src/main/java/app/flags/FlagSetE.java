/*
 * Four shared FlagSetE constants, first through fourth, each a distinct object built with flag
 * value 7 and passed through FlagSetBaseB.
 */
package app.flags;

public final class FlagSetE extends FlagSetBaseB {

    public static final FlagSetE first;

    public static final FlagSetE second;

    public static final FlagSetE third;

    public static final FlagSetE fourth;

    static {
        first = new FlagSetE(7);
        second = new FlagSetE(7);
        third = new FlagSetE(7);
        fourth = new FlagSetE(7);
    }

    public FlagSetE(int flags) {
        super(flags);
    }
}
