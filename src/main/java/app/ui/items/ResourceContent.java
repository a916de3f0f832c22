/*
 * Composes text from a resource id and a content block, choosing one of three targets by kind.
 * Kind 0 calls CaptureEditorScreensKt.ResourceText, kind 1 calls MapCapacity.resourceText, and
 * every other kind, negative ones included, calls ComposeHelpers.PaddingBox. Every branch passes
 * the constant 49 through updateChangedFlags rather than flags from the caller, and invoke ignores
 * its second argument.
 */
package app.ui.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambda.ComposableBlock;
import app.compose.util.ComposeHelpers;
import app.ui.text.MapCapacity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceContent implements Function2 {
    public final int kind;
    public final int resId;
    public final ComposableBlock content;

    public ResourceContent(int resId, ComposableBlock content, int changed, int kind) {
        this.kind = kind;
        this.resId = resId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                    CaptureEditorScreensKt.ResourceText(resId, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                    MapCapacity.resourceText(resId, content, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                    // Any kind other than 0 or 1 lands here, so an unexpected kind still composes
                    // PaddingBox instead of failing.
                    ComposeHelpers.PaddingBox(resId, content, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
