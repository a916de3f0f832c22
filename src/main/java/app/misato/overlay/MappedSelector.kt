package app.misato.overlay

import options.OptionItem

import toggles.ToggleState

/**
 * Adapts an option lookup into a title mapper for an enum value.
 */
internal fun <E : Enum<E>> optionTitle(option: (E) -> OptionItem) = { value: E -> option(value).title }

internal fun <E : Enum<E>> optionSubtitle(option: (E) -> OptionItem) = { value: E -> option(value).subtitle }

// Forwards toggle changes to the state attached after construction, if any.
internal class ToggleBinding : (Boolean) -> Unit {
    /**
     * Until a state is attached, toggle changes are discarded.
     */
    var state: ToggleState? = null

    override fun invoke(checked: Boolean) {
        state?.checked = checked
    }
}
