/*
 * A no-argument callback whose behaviour depends on kind, with first, second and flag read
 * differently in each case. Kind 0 navigates to a session destination, kind 1 runs one of two add
 * callbacks, kind 2 either binds an editor as private or opens a paywall, and any other kind runs
 * one of two plain callbacks.
 */
package app.ui.items;

import ai.misato.library.CaptureEditor;
import ai.misato.navigation.NavigationContext;
import ai.misato.schema.PrivacyFunnel;
import ai.misato.session.SessionLaunchFrom;
import ai.misato.session.SessionRedirect;

import app.navigation.NavigationHelpers;
import app.navigation.SessionDestination;
import app.paywall.PaywallCoordinator;
import app.schema.VisibilityPrivate;
import app.sharing.ui.EditorHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * The types of first and second must match what invoke casts them to for the given kind; a
     * mismatch only surfaces as a ClassCastException when invoke runs.
     */
    public ItemAction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 0, fixing first to the navigation context and second to the capture
     * editor.
     */
    public ItemAction(NavigationContext navigationContext, boolean flag, CaptureEditor captureEditor) {
        this.kind = 0;
        this.first = navigationContext;
        this.flag = flag;
        this.second = captureEditor;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The destination always launches from Draft; flag picks the PhotoDraft redirect
                // when true and the Capture redirect when false.
                NavigationHelpers.navigateRouteSimple((NavigationContext) this.first,
                        new SessionDestination(SessionLaunchFrom.Draft,
                        this.flag ? SessionRedirect.PhotoDraft : SessionRedirect.Capture, (CaptureEditor) this.second), true);
                return Unit.INSTANCE;
            case 1:
                Function0 addAction = (Function0) this.first;
                Function1 onAdd = (Function1) this.second;
                // When flag is true, addAction runs and onAdd is never called; otherwise onAdd
                // receives Boolean.TRUE.
                if (this.flag) {
                    addAction.invoke();
                } else {
                    onAdd.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                EditorHost captureCardAddActions = (EditorHost) this.first;
                PaywallCoordinator paywallCoordinator = (PaywallCoordinator) this.second;
                // A true flag binds the editor host to the private visibility; false opens the
                // paywall from the privacy funnel instead.
                if (this.flag) {
                    captureCardAddActions.bindEditor(VisibilityPrivate.instance);
                } else {
                    paywallCoordinator.launchPaywall(PrivacyFunnel.privacy, true, null);
                }
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                // Only second may be null here: a false flag with null second does nothing, while
                // first is invoked without a check.
                if (this.flag) {
                    function0.invoke();
                } else if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
