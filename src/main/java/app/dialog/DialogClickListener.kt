/*
 * Sends a dialog's first button click or dismissal to a React Native callback, at most once, as
 * "buttonClicked" with the button index or as "dismissed".
 */
package app.dialog

import android.content.DialogInterface
import com.facebook.react.bridge.Callback
import com.facebook.react.modules.dialog.DialogModule

class DialogClickListener(@JvmField val dialogModule: DialogModule, @JvmField val callback: Callback) : DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    @JvmField
    var fired: Boolean = false

    override fun onClick(dialogInterface: DialogInterface, index: Int) {
        // Skipped once fired or while no React instance is active, so a dismissal that follows a
        // click is ignored.
        if (!this.fired && dialogModule.reactApplicationContext.hasActiveReactInstance()) {
            this.callback.invoke("buttonClicked", index)
            this.fired = true
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        if (!this.fired && this.dialogModule.reactApplicationContext.hasActiveReactInstance()) {
            this.callback.invoke("dismissed")
            this.fired = true
        }
    }
}
