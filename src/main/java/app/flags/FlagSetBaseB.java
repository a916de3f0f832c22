/*
 * Abstract layer that hands its flag int unchanged to ComposeUiHelpers.
 */
package app.flags;

import app.ui.support.ComposeUiHelpers;

public abstract class FlagSetBaseB extends ComposeUiHelpers {

    public FlagSetBaseB(int flags) {
        super(flags);
    }
}
