/*
 * Restart callback routing to six composables through one class, chosen by kind: 0 ActionButton, 1
 * ComposeHelpers.ActionItem, 2 MapCapacity.FormRow, 3 AppUtils.AlbumContent, 4
 * ResourceHelpers.Caption, and 5 or any kind outside 0 to 4 LaunchSession. The three Object fields
 * are cast per kind, so the stored objects must match the kind or invoke throws
 * ClassCastException. The specialised constructors pin kind to 2, 1 and 5, and the general one
 * accepts any kind.
 */
package app.capture2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.navigation.NavigationContext;
import ai.misato.session.SessionLaunchFrom;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.album.AlbumViewModel;
import app.dispatch.BusinessPlanHandler;
import app.navigation.TitledScreen;
import app.ui.folder.ComposeHelpers;
import app.util.AppUtils;

import modifiers.ComposeModifier;

import launch.SessionLauncherKt;

import composables.ComposableLambda;

import resources.ResourceHelpers;

import forms.MapCapacity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lists.SerializerLookup;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Serves either as change bits or as a plain argument. Kinds 0, 1, 3 and 4 OR it with the
     * force bit. Kind 2 passes it as FormRow's first parameter, and kind 5 as LaunchSession's
     * second.
     */
    public final int flags;

    /**
     * General constructor, where the caller must match the fields to the kind. For kind 3, first
     * must be an AlbumViewModel, second a NavigationContext and third an Android Context.
     */
    public ScreenLambda(final int flags, final int kind, final Object first, final Object second, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public ScreenLambda(final int flags, final String first, final String second, final BusinessPlanHandler third, final int mask) {
        this.kind = 2;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets kind 1. The TitledScreen is stored in third but ActionItem receives it first, so invoke
     * reorders the fields when calling.
     */
    public ScreenLambda(final TitledScreen third, final String first, final Function0 second, final int flags) {
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Sets kind 5, which lands in the default branch of invoke and launches the session with the
     * stored composable lambda.
     */
    public ScreenLambda(final SessionLaunchFrom first, final int flags, final NavigationContext second, final ComposableLambda third, final int mask) {
        this.kind = 5;
        this.first = first;
        this.flags = flags;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        switch (this.kind) {
            case 0:
                final String label = (String) this.first;
                final Function0 onClick = (Function0) this.second;
                final ComposeModifier modifier = (ComposeModifier) this.third;
                final Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // Stored flags with the force bit set, so flags 4 become 5 before
                // updateChangedFlags.
                final int $contentChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SerializerLookup.ActionButton(label, onClick, modifier, composer, $contentChanged);
                return Unit.INSTANCE;
            case 1:
                final TitledScreen $state = (TitledScreen) this.third;
                final String $context = (String) this.first;
                final Function0 $submitDraft = (Function0) this.second;
                final Composer composer1 = (Composer) param1;
                ((Integer) param2).intValue();
                final int $contentChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeHelpers.ActionItem($state, $context, $submitDraft, composer1, $contentChanged1);
                return Unit.INSTANCE;
            case 2:
                final String $assembly = (String) this.first;
                final String $navController = (String) this.second;
                final BusinessPlanHandler $globalNavigationContext = (BusinessPlanHandler) this.third;
                final Composer composer2 = (Composer) param1;
                ((Integer) param2).intValue();
                // Kind 2 uses the fixed changed value 385 because its flags travel as FormRow's
                // first argument instead.
                final int $contentChanged2 = RecomposeScopeImplKt.updateChangedFlags(385);
                MapCapacity.FormRow(this.flags, $assembly, $navController, $globalNavigationContext, composer2, $contentChanged2);
                return Unit.INSTANCE;
            case 3:
                final AlbumViewModel $albumViewModel = (AlbumViewModel) this.first;
                final NavigationContext $navController1 = (NavigationContext) this.second;
                final Context $context2 = (Context) this.third;
                final Composer composer3 = (Composer) param1;
                ((Integer) param2).intValue();
                final int $contentChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtils.AlbumContent($albumViewModel, $navController1, $context2, composer3, $contentChanged3);
                return Unit.INSTANCE;
            case 4:
                final String $description = (String) this.first;
                final String $imageUrl = (String) this.second;
                final ComposeModifier modifier1 = (ComposeModifier) this.third;
                final Composer composer4 = (Composer) param1;
                ((Integer) param2).intValue();
                final int $contentChanged4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ResourceHelpers.Caption($description, $imageUrl, modifier1, composer4, $contentChanged4);
                return Unit.INSTANCE;
            default:
                final SessionLaunchFrom $launchFrom = (SessionLaunchFrom) this.first;
                final NavigationContext $globalNavigationContext2 = (NavigationContext) this.second;
                final ComposableLambda ex = (ComposableLambda) this.third;
                final Composer composer5 = (Composer) param1;
                ((Integer) param2).intValue();
                // Default branch, taken for kind 5 and for every kind outside 0 to 4. Like kind 2,
                // it uses a constant changed value and hands flags to LaunchSession as an ordinary
                // argument.
                final int $contentChanged5 = RecomposeScopeImplKt.updateChangedFlags(24583);
                SessionLauncherKt.LaunchSession($launchFrom, this.flags, $globalNavigationContext2, ex, composer5, $contentChanged5);
                return Unit.INSTANCE;
        }
    }
}
