/*
 * A function object that turns a picker option into its display label.
 */
package units

import app.appearance.ColorSchemeOption

/**
 * A label for a picker's option, picked by [kind]. 24: a colour scheme's label (as schema's
 * AccountLambda kind 24 gives it). No other kind is built.
 */
class LabelFormatter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = when (kind) {
        // Under kind 24, an option of any other type throws ClassCastException.
        24 -> (option as ColorSchemeOption).label
        else -> option.toString()
    }
}
