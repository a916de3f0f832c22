/*
 * Bridges Android clipboard changes to JavaScript. Registered as a primary-clip listener, it emits
 * an RNCClipboard_TEXT_CHANGED event with a null payload through the React Native device event
 * emitter each time the clip changes.
 */
package app.clipboard;

import android.content.ClipboardManager;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.reactnativecommunity.clipboard.ClipboardModule;

// Tells JavaScript listeners that the primary clip has changed.
public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardModule module;

    public ClipboardChangeListener(ClipboardModule module) {
        this.module = module;
    }

    @Override
    public final void onPrimaryClipChanged() {
        ClipboardModule.a(this.module).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("RNCClipboard_TEXT_CHANGED", null);
    }
}
