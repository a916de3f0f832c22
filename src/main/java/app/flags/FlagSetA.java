/*
 * Nine shared FlagSetA constants, each a separate object built in the static initializer with the
 * same flag value 7 and passed up through FlagSetBaseA to ComposeUiHelpers.
 */
package app.flags;

public final class FlagSetA extends FlagSetBaseA {

    public static final FlagSetA first;

    public static final FlagSetA second;

    public static final FlagSetA third;

    public static final FlagSetA fourth;

    public static final FlagSetA fifth;

    public static final FlagSetA sixth;

    public static final FlagSetA seventh;

    public static final FlagSetA eighth;

    public static final FlagSetA ninth;

    static {
        first = new FlagSetA(7);
        second = new FlagSetA(7);
        third = new FlagSetA(7);
        fourth = new FlagSetA(7);
        fifth = new FlagSetA(7);
        sixth = new FlagSetA(7);
        seventh = new FlagSetA(7);
        eighth = new FlagSetA(7);
        ninth = new FlagSetA(7);
    }

    /**
     * Public, so outside code may build further instances with any flag value; the int goes on
     * unchanged to FlagSetBaseA.
     */
    public FlagSetA(int flags) {
        super(flags);
    }
}
