/*
 * Composable callback that stores the arguments for one of two calls and replays them on invoke:
 * variant 0 calls ScreenComposables.CaptureDetailSheet and variant 1 calls
 * SharingComposablesKt.LabeledAccessRow. The Object slots and the flag hold different types per
 * variant, so each constructor pairs with its own branch, and the fixed variant keeps that
 * pairing.
 */
package app.navigation;

import ai.misato.react.ReactNativeRoute;

import androidx.compose.runtime.Composer;

import app.schema.AccessLevel;
import app.compose.ComposeUtils;
import app.content.ContentScope;
import app.foundation.KeyframeCompanion;
import androidx.compose.runtime.internal.ComposableLambda;
import app.layout.ContentState;
import app.screens.ScreenComposables;
import app.sharing.ui.SharingComposablesKt;
import app.ui.items.SettingsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    // 0 renders the capture detail sheet, 1 a labeled access row.
    public final int variant;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * The boolean argument, passed in the same position in both calls.
     */
    public final boolean flag;
    /**
     * Holds the NavigationMode in variant 0 and the Function1 in variant 1.
     */
    public final Object arg3;
    /**
     * Holds the ContentState in variant 0 and the Function0 in variant 1.
     */
    public final Object arg4;

    public ScreenComposable(ContentScope scope, KeyframeCompanion keyframe, ReactNativeRoute.CaptureDetail captureDetail, NavigationMode mode, boolean z, ContentState contentState, int i) {
        this.variant = 0;
        ComposableLambda content = SettingsComposables.content;
        this.arg0 = scope;
        this.arg1 = keyframe;
        this.arg2 = captureDetail;
        this.arg3 = mode;
        this.flag = z;
        this.arg4 = contentState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        switch (this.variant) {
            case 0:
                ComposableLambda content = SettingsComposables.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 0 passes a fixed mask through updateChangedFlags rather than any stored
                // one.
                changedFlags = ComposeUtils.updateChangedFlags(12782593);
                ScreenComposables.CaptureDetailSheet((ContentScope) this.arg0, (KeyframeCompanion) this.arg1, (ReactNativeRoute.CaptureDetail) this.arg2, (NavigationMode) this.arg3, this.flag, (ContentState) this.arg4, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 1 likewise uses a fixed base of 1.
                changedFlags = ComposeUtils.updateChangedFlags(1);
                // arg0 is the String label, and arg1 and arg2 are the two AccessLevel values in
                // constructor order.
                SharingComposablesKt.LabeledAccessRow((String) this.arg0, (AccessLevel) this.arg1, (AccessLevel) this.arg2, this.flag, (Function1) this.arg3, (Function0) this.arg4, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public ScreenComposable(String str, AccessLevel accessLevel, AccessLevel accessLevel2, boolean z, Function1 function1, Function0 function0, int i) {
        this.variant = 1;
        this.arg0 = str;
        this.arg1 = accessLevel;
        this.arg2 = accessLevel2;
        this.flag = z;
        this.arg3 = function1;
        this.arg4 = function0;
    }
}
