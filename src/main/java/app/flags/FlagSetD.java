/*
 * One shared FlagSetD, standard, built with flag value 7 directly on ComposeUiHelpers.
 */
package app.flags;

import app.ui.support.ComposeUiHelpers;

public final class FlagSetD extends ComposeUiHelpers {

    public static final FlagSetD standard;

    static {
        standard = new FlagSetD(7);
    }

    public FlagSetD(int flags) {
        super(flags);
    }
}
