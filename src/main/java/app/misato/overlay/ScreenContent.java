/*
 * Composes one of three sheet layouts. Each layout calls `b_2.e` with a remembered composable
 * lambda that wraps a fresh `SettingsScreenContent` built from the same captured fields. The two
 * constructors store very different types in the shared `Object` fields. The first constructor
 * takes `mode` from the caller and serves modes 0 and 1; the second fixes `mode` at 2. Each branch
 * casts the fields back to the types its constructor stored, so a constructor and a mode must be
 * paired. Modes 1 and 2 size the sheet with two 100% values and a theme color, while the default
 * layout uses uniform 16-unit padding.
 */
package app.misato.overlay;

import ai.misato.auth.AuthService;
import app.ui.items.AccountType;
import androidx.compose.foundation.layout.PaddingValues;
import com.facebook.imagepipeline.nativecode.KitKt;
import library.LibraryViewModel;
import app.location.FilteredListViewModel;
import app.paywall.PaywallCoordinator;
import androidx.compose.ui.platform.UriHandler;
import app.flow2.SettingsViewModel;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import app.ui3.Percent;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.navigation.NavigationContext;
import ai.misato.schema.FolderInfo;
import ai.misato.user.UserContext;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;

import java.util.List;

import com.facebook.imagepipeline.nativecode.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    // Selects which of the three sheet layouts is composed.
    public final int mode;
    /**
     * Field names follow the first constructor; in mode 2 they hold `FilteredListViewModel`,
     * `LibraryViewModel`, `State`, `AccountType`, `Function1`/`Function2` callbacks and a
     * `FolderInfo` instead.
     */
    public final Object items;
    public final ViewModel itemActions;
    public final Object userContext;
    public final NavigationContext navigation;
    public final Object androidContext;
    public final State uiState;
    public final Object secondaryState;
    public final Object sheetState;
    public final Object contentOptions;
    public final Object loadingState;
    public final Object dialogActions;

    /**
     * Settings form; `mode` must be 0 or 1 here, because the mode-2 branch casts the fields to the
     * second constructor's types.
     */
    public ScreenContent(List items, SettingsViewModel itemActions, UserContext userContext,
            NavigationContext navigation, Context androidContext, State uiState,
            State secondaryState, PaywallCoordinator sheetState,
            UriHandler contentOptions, State loadingState,
            AuthService dialogActions, int mode) {
        this.mode = mode;
        this.items = items;
        this.itemActions = itemActions;
        this.userContext = userContext;
        this.navigation = navigation;
        this.androidContext = androidContext;
        this.uiState = uiState;
        this.secondaryState = secondaryState;
        this.sheetState = sheetState;
        this.contentOptions = contentOptions;
        this.loadingState = loadingState;
        this.dialogActions = dialogActions;
    }

    /**
     * Folder form, always mode 2; `secondaryState`, `sheetState` and `dialogActions` receive
     * `Function1` callbacks and `loadingState` receives a `Function2`.
     */
    public ScreenContent(FilteredListViewModel items, LibraryViewModel itemActions,
            State userContext, State uiState, NavigationContext navigation,
            AccountType androidContext, Function1 secondaryState, Function2 loadingState,
            Function1 sheetState, FolderInfo contentOptions, Function1 dialogActions) {
        this.mode = 2;
        this.items = items;
        this.itemActions = itemActions;
        this.userContext = userContext;
        this.uiState = uiState;
        this.navigation = navigation;
        this.androidContext = androidContext;
        this.secondaryState = secondaryState;
        this.loadingState = loadingState;
        this.sheetState = sheetState;
        this.contentOptions = contentOptions;
        this.dialogActions = dialogActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 1:
                Composer composer = (Composer) composerArg;
                // Skips composing when the lowest two bits of the changed value equal 2 and the
                // composer reports that it may skip; otherwise the layout is built.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Percent firstPercent = new Percent(100);
                    Percent secondPercent = new Percent(100);
                    // Mode 1 reads `sheetBackground` from the `ThemeColors` provided through
                    // `ColorSchemeLocal`, while mode 2 reads `surface`.
                    long sheetColor = ((ThemeColors) composer.consume(ColorSchemeLocal.local)).sheetBackground;
                    // Each branch uses its own key in `rememberComposableLambda`, so the three
                    // layouts remember separate lambdas; the trailing 1 passed to
                    // `SettingsScreenContent` separates this content from the default branch's 0.
                    b_2.e(null, null, 0, null, null, null, firstPercent, null, secondPercent, null, sheetColor, null, null, null, null, false, ComposableLambdaKt.rememberComposableLambda(340752221, true, new SettingsScreenContent((List) this.items, (SettingsViewModel) this.itemActions, (UserContext) this.userContext, this.navigation, (Context) this.androidContext, this.uiState, (State) this.secondaryState, (PaywallCoordinator) this.sheetState, (UriHandler) this.contentOptions, (State) this.loadingState, (AuthService) this.dialogActions, 1), composer, 54), composer, 100663296, 6, 3072, 8370943);
                }
                return Unit.INSTANCE;

            case 2:
                Composer folderComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && folderComposer.getSkipping()) {
                    folderComposer.skipToGroupEnd();
                } else {
                    Percent folderFirstPercent = new Percent(100);
                    Percent folderSecondPercent = new Percent(100);
                    long folderSheetColor = ((ThemeColors) folderComposer.consume(ColorSchemeLocal.local)).surface;
                    // Builds `SettingsScreenContent` through its folder overload, casting the
                    // fields back to the second constructor's types.
                    b_2.e(null, null, 0, null, null, null, folderFirstPercent, null, folderSecondPercent, null, folderSheetColor, null, null, null, null, false, ComposableLambdaKt.rememberComposableLambda(1954376367, true, new SettingsScreenContent((FilteredListViewModel) this.items, (LibraryViewModel) this.itemActions, (State) this.userContext, this.uiState, this.navigation, (AccountType) this.androidContext, (Function1) this.secondaryState, (Function2) this.loadingState, (Function1) this.sheetState, (FolderInfo) this.contentOptions, (Function1) this.dialogActions), folderComposer, 54), folderComposer, 100663296, 6, 3072, 8370943);
                }
                return Unit.INSTANCE;

            // Handles mode 0 and any other value outside 1 and 2, using the settings-form casts.
            default:
                Composer paddedComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && paddedComposer.getSkipping()) {
                    paddedComposer.skipToGroupEnd();
                } else {
                    // The same 16 is applied to all four sides; this layout passes no percentages
                    // or color, and it passes 8 where the other branches pass 0.
                    float padding = 16;
                    PaddingValues contentPadding = KitKt.insets(padding, padding, padding, padding);
                    // Apart from the sheet arguments, the content differs from mode 1 only by the
                    // trailing 0 given to `SettingsScreenContent`.
                    b_2.e(null, null, 8, null, null, null, null, null, null, null, null, null, null, contentPadding, null, false, ComposableLambdaKt.rememberComposableLambda(-695703633, true, new SettingsScreenContent((List) this.items, (SettingsViewModel) this.itemActions, (UserContext) this.userContext, this.navigation, (Context) this.androidContext, this.uiState, (State) this.secondaryState, (PaywallCoordinator) this.sheetState, (UriHandler) this.contentOptions, (State) this.loadingState, (AuthService) this.dialogActions, 0), paddedComposer, 54), paddedComposer, 384, 12582912, 3072, 8257531);
                }
                return Unit.INSTANCE;
        }
    }
}
