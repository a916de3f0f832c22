/*
 * Wraps a one-argument callback that dispatches on kind to a view model action.
 */
package callbacks

import app.appearance.ColorSchemeOption
import app.flow2.ColorSchemeOptionSelected
import app.flow2.SettingsViewModel

/**
 * A view model's callback picked by [kind]. 17: the settings screen's theme picker hands the
 * chosen colour scheme to the settings view model (the same body as app/bridge/EventCallback's
 * kind 17). No other kind is built.
 */
class ViewModelCallback(val viewModel: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            // A viewModel or param of another type makes the cast throw ClassCastException.
            17 -> (viewModel as SettingsViewModel).handleAction(ColorSchemeOptionSelected(param as ColorSchemeOption))
        }
        // Unit is returned for every kind, including kinds with no branch.
        return Unit
    }
}
