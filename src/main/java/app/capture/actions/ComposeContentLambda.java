/*
 * Holds a label and a no-argument callback so that, when called as a Kotlin Function2 with a
 * Composer and an Integer, it runs one composable with them. Kind 0 calls FolderScreen, and kind 3
 * or any higher value calls Badge. Kinds 1 and 2 forward the same three arguments and flags to two
 * other static functions. Every branch passes the label first, then the callback, then the
 * Composer and the flags.
 */
package app.capture.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import badges.BadgeKt;

import app.ui.folder.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final String label;
    public final int kind;
    public final Function0 content;

    public ComposeContentLambda(String label, Function0 content, int i, int kind) {
        this.kind = kind;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed before the switch, so a null or non-Integer second
        // argument throws before any composable runs.
        switch (kind) {
            case 0:
                String text = this.label;
                Function0 onDismiss = this.content;
                // The constant 1 sets the low bit, which in Compose's changed flags forces the
                // callee to run instead of skipping. Each branch builds its flags from 1 this way
                // rather than from state captured at construction.
                int p = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpers.FolderScreen(text, onDismiss, composer, p);
                return Unit.INSTANCE;
            case 1:
                String title = this.label;
                Function0 onCancel = this.content;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                com.facebook.imagepipeline.nativecode.b_2.b(title, onCancel, composer, flags);
                return Unit.INSTANCE;
            case 2:
                String action = this.label;
                Function0 value2 = this.content;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                com.facebook.react.uimanager.C_2.g(action, value2, composer, flags2);
                return Unit.INSTANCE;
            default:
                String badgeLabel = this.label;
                Function0 onItemClick = this.content;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                BadgeKt.Badge(badgeLabel, onItemClick, composer, flags3);
                return Unit.INSTANCE;
        }
    }
}
