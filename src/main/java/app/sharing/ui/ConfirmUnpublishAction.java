/*
 * Click action whose behaviour is picked by the constructor that built it. Kind 0 asks for
 * confirmation through an overlay. Kind 1 applies the publish change on the view model and makes
 * the navigation context dismissible. The two constructors take the same types in opposite order,
 * and that order alone sets kind.
 */
package app.sharing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.util.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmUnpublishAction implements Function0 {
    public final int kind;
    public final NavigationContext navigation;
    public final PublishManager viewModel;

    public ConfirmUnpublishAction(NavigationContext navigation, PublishManager viewModel) {
        this.kind = 0;
        this.navigation = navigation;
        this.viewModel = viewModel;
    }

    public ConfirmUnpublishAction(PublishManager viewModel, NavigationContext navigation) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NavigationContext ctx = this.navigation;
        PublishManager vm = this.viewModel;
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0:
                PublishScreenContent content = new PublishScreenContent(vm, 6);
                // The overlay shows the two fixed messages, with content built from a
                // PublishScreenContent over the same view model.
                ComposeHelpers.showOverlayWithKeys(ctx, 
                    "Are you sure you want to unpublish your capture?", 
                    "Existing likes and saves will be lost.", 
                    ComposableLambdaKt.composableLambdaInstance(691537540, true, content));
                return Unit.INSTANCE;
            default:
                // These are the same steps as ViewModelAction kind 0, plus marking the navigation
                // context dismissible afterwards.
                vm.isPublished().setValue(Boolean.TRUE);
                vm.update(new PublishEventHandler(vm, 0));
                ctx.setDismissible(true);
                Unit result = Unit.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
