/*
 * Abstract layer that forwards its flag int unchanged to ComposeUiHelpers.
 */
package app.flags;

import app.ui.support.ComposeUiHelpers;

public abstract class FlagSetBase extends ComposeUiHelpers {

    public FlagSetBase(int flags) {
        super(flags);
    }
}
