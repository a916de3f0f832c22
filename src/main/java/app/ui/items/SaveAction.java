package app.ui.items;

import android.content.Context;

import ai.misato.library.CaptureEditor;

import app.capture.ui.PhotoSessionLimits;
import app.compose.StateHolder;
import app.delegates.PropertyDelegates;
import app.paywall.QuotaTuple;
import app.misato.overlay.PreferencesViewModel;
import app.misato.overlay.SettingsAccess;
import app.prefs.PreferenceDelegate;
import app.schema.ProcessingSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Save action for the capture editor; both kinds check upload limits before starting.
 */
public final class SaveAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Function1 onMessage;
    public final PhotoSessionLimits photoSessionLimits;
    public final QuotaTuple quotaTuple;
    public final StateHolder state;
    public final CaptureEditor captureEditor;
    public final ProcessingSettings processingSettings;
    public final boolean option;

    public SaveAction(Context context, Function1 onMessage, PhotoSessionLimits photoSessionLimits, QuotaTuple quotaTuple,
            StateHolder state, CaptureEditor captureEditor, ProcessingSettings processingSettings, boolean option,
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
                    PreferencesViewModel settings = SettingsAccess.getUserSettings(context);
                    // Kind 0 turns on the photo-mode preference before the check, so the
                    // preference is set even if the upload is refused.
                    PreferenceDelegate delegate = settings.onPhotoModeChanged;
                    // The index selects the delegated property of PreferencesViewModel that this
                    // delegate backs.
                    KProperty property = PreferencesViewModel.delegatedProperties[1];
                    Boolean bool = Boolean.TRUE;
                    PropertyDelegates.setValue(delegate, settings, property, bool);
                    // The last argument separates the two kinds: false here, true in the other
                    // branch.
                    if (CaptureEditorScreensKt.canStartUpload(context, onMessage, photoSessionLimits, quotaTuple, state)) {
                        CaptureEditorScreensKt.tryStartReceipt(context, captureEditor, quotaTuple, processingSettings,
                                option, false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context2 = this.context;
                    if (CaptureEditorScreensKt.canStartUpload(context2, onMessage, photoSessionLimits, quotaTuple, state)) {
                        CaptureEditorScreensKt.tryStartReceipt(context2, captureEditor, quotaTuple, processingSettings,
                                option, true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
