/*
 * Stores six captured values in untyped fields so a Composer can later invoke one of five
 * screen-level composables, selected by kind. The first constructor fixes kind 1 for
 * showFolderDetails, and the third fixes kind 4 for SelectableItems. The general constructor takes
 * kind 0, 2 or 3 from its caller. Each constructor spreads its arguments over the fields in its
 * own pattern, and invoke reads them back so every target receives the values in constructor
 * order. A change to any constructor's assignments must therefore be matched in the casts and
 * argument order of invoke.
 */
package app.capture.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import app.dispatch.BusinessPlanHandler;

import app.paywall.UpgradeViewModel;

import app.sharing.ui.EditorHost;
import app.sharing.ui.ShareScreen;

import app.shared.helpers.MapCapacity;

import app.util4.ProgressIndicatorKt;

import app.utils.SerialDescriptorFactory;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import android.content.Context;

import folder.details.CreateFolderUiState;
import folder.details.FolderDetailsUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifiers.ComposeModifier;

import screens.SerializerLookup;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Supplies the first argument of every target call. Depending on kind, it is a
     * CreateFolderUiState, FolderDetailsUiState, UserContext, EditorHost or List.
     */
    public final Object navigationState;
    public final Object onAction;
    public final Object contextState;
    public final Object onDismiss;
    public final Object items;
    public final Object userContext;

    /**
     * The kind 1 arguments come back out in the same order: state, onCloseAction, onNavigate,
     * onNavigateSettings, onBack, modifier. For example, onNavigate is stored in userContext and
     * becomes the third argument of showFolderDetails.
     */
    public ScreenContentLambda(FolderDetailsUiState state, Function0 onCloseAction, Function1 onNavigate, Function0 onNavigateSettings, Function0 onBack, ComposeModifier modifier, int i) {
        this.kind = 1;
        this.navigationState = state;
        this.onAction = onCloseAction;
        this.userContext = onNavigate;
        this.onDismiss = onNavigateSettings;
        this.items = onBack;
        this.contextState = modifier;
    }

    /**
     * For kinds 0, 2 and 3, the six values reach the target in the order they are passed here. For
     * example, with kind 2 the first value must be a UserContext and the sixth an android Context,
     * or invoke throws ClassCastException.
     */
    public ScreenContentLambda(Object context, Object actionsList, Object selectedThreshold, Object selectedBorderWidth, Object componentInstances, Object isDarkTheme, int i, int kind) {
        this.kind = kind;
        this.navigationState = context;
        this.userContext = actionsList;
        this.items = selectedThreshold;
        this.onAction = selectedBorderWidth;
        this.onDismiss = componentInstances;
        this.contextState = isDarkTheme;
    }

    /**
     * The kind 4 values are also forwarded in parameter order, with listState last. The
     * Orientation and Arrangement locals are not stored in any field.
     */
    public ScreenContentLambda(List columnCount, Object gridMode, Function1 isGridMode, Function1 isGridMode2, Function1 onHandlePaymentAction, layout.ListState listState, int i) {
        this.kind = 4;
        layout.Orientation orientation = layout.Orientation.HORIZONTAL;
        layout.Arrangement arrangement = layout.Arrangement.HORIZONTAL;
        this.navigationState = columnCount;
        this.onAction = gridMode;
        this.userContext = isGridMode;
        this.items = isGridMode2;
        this.onDismiss = onHandlePaymentAction;
        this.contextState = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.onAction;
        Object obj4 = this.contextState;
        Object obj5 = this.onDismiss;
        Object obj6 = this.items;
        Object obj7 = this.userContext;
        Object obj8 = this.navigationState;
        // Every kind above 3, not only 4, falls to the default branch and casts navigationState to
        // List.
        switch (kind) {
            case 0:
                // Every branch computes its flags with updateChangedFlags(1), so the force bit is
                // always set and nothing is carried over from the original call.
                SerializerLookup.renderFolderDetails((CreateFolderUiState) obj8, (Function1) obj7, (Function1) obj6, (Function0) obj3, (Function0) obj5, (ComposeModifier) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                ProgressIndicatorKt.showFolderDetails((FolderDetailsUiState) obj8, (Function0) obj3, (Function1) obj7, (Function0) obj5, (Function0) obj6, (ComposeModifier) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                MapCapacity.showSessionLaunchMenu((UserContext) obj8, (sessions.SessionTarget) obj7, (NavigationContext) obj6, (List) obj3, (BusinessPlanHandler) obj5, (Context) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                ShareScreen.handlePattern((EditorHost) obj8, (UserContext) obj7, (NavigationContext) obj6, (List) obj3, (UpgradeViewModel) obj5, (Context) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                List list = (List) obj8;
                Function1 onHandlePaymentAction = (Function1) obj7;
                Function1 isGridMode = (Function1) obj6;
                Function1 isGridMode2 = (Function1) obj5;
                layout.Orientation orientation = layout.Orientation.HORIZONTAL;
                layout.ListState listState = (layout.ListState) obj4;
                layout.Arrangement arrangement = layout.Arrangement.HORIZONTAL;
                int p = RecomposeScopeImplKt.updateChangedFlags(1);
                // The onAction value is handed over as a plain Object with no cast, so
                // SelectableItems receives it with whatever type the constructor was given.
                SerialDescriptorFactory.SelectableItems(list, obj3, onHandlePaymentAction, isGridMode, isGridMode2, listState, (Composer) obj, p);
        }
        return Unit.INSTANCE;
    }
}
