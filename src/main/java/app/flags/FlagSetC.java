/*
 * One shared FlagSetC, standard, built with flag value 7 directly on ComposeUiHelpers.
 */
package app.flags;

import app.ui.support.ComposeUiHelpers;

public final class FlagSetC extends ComposeUiHelpers {

    public static final FlagSetC standard;

    static {
        standard = new FlagSetC(7);
    }

    public FlagSetC(int flags) {
        super(flags);
    }
}
