/*
 * On every layout change of the watched view, asks the attached ItemListState to update that
 * view's clip status, but only when its removeClippedSubviews is on. With no ItemListState set,
 * nothing happens.
 */
package app.ui.insets

import android.view.View

class SubviewClipListener : View.OnLayoutChangeListener {

    @JvmField
    var view: ItemListState? = null

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view?.takeIf { it.removeClippedSubviews }?.let { view ->
            view.let { it.updateSubviewClipStatus(v) }
        }
    }
}
