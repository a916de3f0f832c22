/*
 * Keeps sixteen arguments and four flag words, and hands them in the same order to the static call
 * b_2.a each time it is invoked with a Composer, then returns Unit. The fields are final, so
 * repeated invocations forward identical values. The first three flag words are rebuilt through
 * updateChangedFlags, with bit 0 added to the first only. forcedFlags goes through as stored.
 */
package app.ui3;

import compose.ComposeUtils;
import graphics.ColorValue;
import graphics.TextStyle;
import state.ContentState;
import concurrent.TaskAwaiter;
import image.ImageRequest;
import theme.BorderStroke;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ImageWrapper implements Function2 {
    public final ImageRequest imageRequest;
    public final KeyframeCompanion placeholder;
    public final int contentScale;
    /**
     * modifier and loadingProgress are both ColorValue, so a swap between them compiles silently.
     * The same holds for onSuccess and onLoading (TaskAwaiter) and for alpha and placeholderState
     * (ContentState).
     */
    public final ColorValue modifier;
    public final Boolean alignment;
    public final Function0 onError;
    public final TextStyle colorFilter;
    public final ContentState alpha;
    public final TaskAwaiter onSuccess;
    public final TaskAwaiter onLoading;
    public final FlexStyle filterQuality;
    public final ColorValue loadingProgress;
    public final BorderStroke transition;
    public final ContentState placeholderState;
    public final Float fadeDuration;
    /**
     * content is the only three-argument function among the captured values; it is forwarded as
     * is, not invoked here.
     */
    public final Function3 content;
    /**
     * Flag words for the replayed call: the first three are transformed in invoke, and forcedFlags
     * is passed unchanged.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;
    public final int forcedFlags;

    public ImageWrapper(ImageRequest imageRequest, KeyframeCompanion placeholder, int contentScale, ColorValue modifier, Boolean alignment, Function0 onError, TextStyle colorFilter, ContentState alpha, TaskAwaiter onSuccess, TaskAwaiter onLoading, FlexStyle filterQuality, ColorValue loadingProgress, BorderStroke transition, ContentState placeholderState, Float fadeDuration, Function3 content, int changedBits, int changedBits2, int changedBits3, int forcedFlags) {
        this.imageRequest = imageRequest;
        this.placeholder = placeholder;
        this.contentScale = contentScale;
        this.modifier = modifier;
        this.alignment = alignment;
        this.onError = onError;
        this.colorFilter = colorFilter;
        this.alpha = alpha;
        this.onSuccess = onSuccess;
        this.onLoading = onLoading;
        this.filterQuality = filterQuality;
        this.loadingProgress = loadingProgress;
        this.transition = transition;
        this.placeholderState = placeholderState;
        this.fadeDuration = fadeDuration;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.forcedFlags = forcedFlags;
    }

    /**
     * The first argument is cast to Composer and the second to Number; a mismatched type throws
     * ClassCastException.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final ImageRequest imageRequest = this.imageRequest;
        final KeyframeCompanion placeholder = this.placeholder;
        final int contentScale = this.contentScale;
        final ColorValue modifier = this.modifier;
        final Boolean alignment = this.alignment;
        final Function0 onError = this.onError;
        final TextStyle colorFilter = this.colorFilter;
        final ContentState alpha = this.alpha;
        final TaskAwaiter onSuccess = this.onSuccess;
        final TaskAwaiter onLoading = this.onLoading;
        final FlexStyle filterQuality = this.filterQuality;
        final ColorValue loadingProgress = this.loadingProgress;
        final BorderStroke transition = this.transition;
        final ContentState placeholderState = this.placeholderState;
        final Float fadeDuration = this.fadeDuration;
        final Function3 content = this.content;
        // Only the first word gets bit 0 ORed in before conversion. For example, a stored 0x6
        // becomes 0x7.
        final int changed = ComposeUtils.updateChangedFlags(this.changedBits | 0x1);
        final int changed2 = ComposeUtils.updateChangedFlags(this.changedBits2);
        final int changed3 = ComposeUtils.updateChangedFlags(this.changedBits3);
        final int forcedFlags = this.forcedFlags;
        // The sixteen values are passed in field order, followed by the Composer and the four flag
        // words.
        com.facebook.imagepipeline.nativecode.b_2.a(imageRequest, placeholder, contentScale, modifier, alignment, onError, colorFilter, alpha, onSuccess, onLoading, filterQuality, loadingProgress, transition, placeholderState, fadeDuration, content, (Composer)o, changed, changed2, changed3, forcedFlags);
        return Unit.INSTANCE;
    }
}
