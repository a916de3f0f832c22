/*
 * A no-argument callback that starts processing a capture only after validation passes. Both kinds
 * call validateProcessing with the context, message callback, session limits, quota and state, and
 * call startProcessing only when it returns true. Kind 0 first updates a user setting and passes
 * false as the last startProcessing argument; every other kind skips that setting and passes true.
 */
package app.ui.items;

import android.content.Context;

import ai.misato.library.CaptureEditor;

import app.capture.ui.PhotoSessionLimits;
import androidx.compose.runtime.MutableState;
import app.paywall.QuotaTuple;
import app.misato.overlay.SettingsAccessKt;
import app.schema.ProcessingOptionsDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Function1 onMessage;
    public final PhotoSessionLimits photoSessionLimits;
    public final QuotaTuple quotaTuple;
    public final MutableState state;
    public final CaptureEditor captureEditor;
    public final ProcessingOptionsDetail processingSettings;
    public final boolean option;

    public SaveAction(Context context, Function1 onMessage, PhotoSessionLimits photoSessionLimits, QuotaTuple quotaTuple,
            MutableState state, CaptureEditor captureEditor, ProcessingOptionsDetail processingSettings, boolean option,
            int kind) {
        this.kind = kind;
        this.context = context;
        this.onMessage = onMessage;
        this.photoSessionLimits = photoSessionLimits;
        this.quotaTuple = quotaTuple;
        this.state = state;
        this.captureEditor = captureEditor;
        this.processingSettings = processingSettings;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Context context = this.context;
                    // Kind 0 marks the photo-mode onboarding as done before the check, so the
                    // preference is set even if the upload is refused.
                    SettingsAccessKt.getUserSettings(context).setHasSkippedPhotoOnboarding(true);
                    // When validation returns false, nothing else happens here; any message to the
                    // user is left to validateProcessing through onMessage.
                    if (CaptureEditorScreensKt.validateProcessing(context, onMessage, photoSessionLimits, quotaTuple, state)) {
                        CaptureEditorScreensKt.startProcessing(context, captureEditor, quotaTuple, processingSettings,
                                option, false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context2 = this.context;
                    // Same gate as kind 0, but without touching user settings; only the last
                    // startProcessing argument differs, true here.
                    if (CaptureEditorScreensKt.validateProcessing(context2, onMessage, photoSessionLimits, quotaTuple, state)) {
                        CaptureEditorScreensKt.startProcessing(context2, captureEditor, quotaTuple, processingSettings,
                                option, true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
