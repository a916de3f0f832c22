/*
 * Restart lambda that redraws one of three composables with the composer passed to invoke. kind,
 * fixed by the constructor, picks the target: 0 calls TaskRow.ChallengeScreen, 1 calls
 * EditorPanel.EditorPanel and 2 calls SharingComposablesKt.SharingPanel. The constructors fill the
 * shared dependency, handler and extra fields in different orders, so invoke must cast each field
 * to the type its own constructor stored there.
 */
package app.paywall;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.album.AlbumsComposablesD;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.foundation.layout.PaddingValues;
import app.sharing.ui.EditorHost;
import app.sharing.ui.EditorPanel;
import app.sharing.ui.SharingComposablesKt;
import controls.ControlSize;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeScreenLambda implements Function2 {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats any value other than 0 and 1 like 2.
     */
    public final int kind;
    public final Object subject;
    public final NavigationContext navigationContext;
    public final Object dependency;
    public final Object handler;
    public final Object extra;
    /**
     * For kind 0 these are the caller's changed flags; kinds 1 and 2 forward this value as a plain
     * int argument instead.
     */
    public final int flags;

    public ChallengeScreenLambda(EarnPhotoCapturesTask earnPhotoCapturesTask, NavigationContext navigationContext, UserContext userContext, UriHandler businessPlanHandler, Context context, int i) {
        this.kind = 0;
        this.subject = earnPhotoCapturesTask;
        this.navigationContext = navigationContext;
        this.dependency = userContext;
        this.handler = businessPlanHandler;
        this.extra = context;
        this.flags = i;
    }

    /**
     * Kind 2 stores userContext in dependency, insets in handler and the guard in extra; the mask
     * argument is not kept.
     */
    public ChallengeScreenLambda(EditorHost editorHost, UserContext userContext, NavigationContext navigationContext, PaddingValues insets, ControlSize inputSessionGuard, int i, int mask) {
        this.kind = 2;
        ComposableLambda cardLambda = AlbumsComposablesD.cardLambda;
        this.subject = editorHost;
        this.dependency = userContext;
        this.navigationContext = navigationContext;
        this.handler = insets;
        this.extra = inputSessionGuard;
        this.flags = i;
    }

    /**
     * Kind 1 stores insets in dependency, the guard in handler and the content lambda in extra;
     * mask is not kept.
     */
    public ChallengeScreenLambda(List list, NavigationContext navigationContext, PaddingValues insets, ControlSize inputSessionGuard, int i, ComposableLambda content, int mask) {
        this.kind = 1;
        this.subject = list;
        this.navigationContext = navigationContext;
        this.dependency = insets;
        this.handler = inputSessionGuard;
        this.flags = i;
        this.extra = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.extra;
        Object obj4 = this.handler;
        Object obj5 = this.dependency;
        Object obj6 = this.subject;
        int i2 = this.flags;
        switch (i) {
            case 0: {
                EarnPhotoCapturesTask earnPhotoCapturesTask = (EarnPhotoCapturesTask) obj6;
                UserContext userContext = (UserContext) obj5;
                UriHandler businessPlanHandler = (UriHandler) obj4;
                Context context = (Context) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second invoke argument is only null-checked. Bit 0 is set so that
                // ChallengeScreen, which tests bit 0, keeps the navigation, user, handler and
                // context captured here instead of reading them again while its defaults are
                // valid.
                int a = RecomposeScopeImplKt.updateChangedFlags(1 | i2);
                TaskRow.ChallengeScreen(earnPhotoCapturesTask, this.navigationContext, userContext, businessPlanHandler, context, composer, a);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj6;
                PaddingValues insets = (PaddingValues) obj5;
                ControlSize inputSessionGuard = (ControlSize) obj4;
                ComposableLambda content = (ComposableLambda) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 1 and 2 restart with flags of just 1, since their saved flags travel as a
                // separate int parameter.
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorPanel.EditorPanel(list, this.navigationContext, insets, inputSessionGuard, i2, content, composer2, a2);
                return Unit.INSTANCE;
            }
            default: {
                EditorHost editorHost = (EditorHost) obj6;
                UserContext userContext2 = (UserContext) obj5;
                PaddingValues insets2 = (PaddingValues) obj4;
                ControlSize inputSessionGuard2 = (ControlSize) obj3;
                ComposableLambda cardLambda = AlbumsComposablesD.cardLambda;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(1);
                SharingComposablesKt.SharingPanel(editorHost, userContext2, this.navigationContext, insets2, inputSessionGuard2, i2, composer3, a3);
                return Unit.INSTANCE;
            }
        }
    }
}
