/*
 * Abstract layer that passes its flag int straight to ComposeUiHelpers.
 */
package app.flags;

import app.ui.support.ComposeUiHelpers;

public abstract class FlagSetBaseA extends ComposeUiHelpers {

    public FlagSetBaseA(int flags) {
        super(flags);
    }
}
