/*
 * Closes a ScanSession and marks a NavigationContext as dismissible, as a no-argument action whose
 * order of the two steps depends on which constructor built it.
 */
package app.album;

import ai.misato.navigation.NavigationContext;

import app.session.ScanSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissNavigationAction implements Function0 {
    // 0: mark the navigation dismissible before closing the session, 1: close the session first
    public final int mode;
    public final NavigationContext navigationContext;
    public final ScanSession session;

    /**
     * The argument order picks the mode: (navigationContext, session) gives 0, and (session,
     * navigationContext) gives 1.
     */
    public DismissNavigationAction(NavigationContext navigationContext, ScanSession session) {
        mode = 0;
        this.navigationContext = navigationContext;
        this.session = session;
    }

    public DismissNavigationAction(ScanSession session, NavigationContext navigationContext) {
        mode = 1;
        this.session = session;
        this.navigationContext = navigationContext;
    }

    @Override
    public final Object invoke() {
        // Only the two constructors set mode, so it is always 0 or 1, and the default branch
        // handles 1.
        switch (mode) {
            case 0:
                navigationContext.setDismissible(true);
                ScanSession.close(session);
                return Unit.INSTANCE;
            default:
                ScanSession.close(session);
                navigationContext.setDismissible(true);
                return Unit.INSTANCE;
        }
    }
}
