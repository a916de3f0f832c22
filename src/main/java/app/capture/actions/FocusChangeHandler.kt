package app.capture.actions

import folder.details.CommitDescription
import folder.details.CommitName
import folder.details.FolderDetailsUiState
import androidx.compose.ui.focus.FocusState

/**
 * Focus-change callback that commits the edited text once the field loses focus and the
 * text differs from [state]: kind 0 commits the folder description, other kinds the name.
 */
class FocusChangeHandler(
    @JvmField val text: String,
    @JvmField val state: FolderDetailsUiState,
    @JvmField val onChange: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Nothing is committed while the field still has focus, or when the text equals the stored
     * value, so a focus loss without an edit sends no event.
     */
    override fun invoke(focus: Any?) {
        val focusState = focus as FocusState
        when (kind) {
            0 -> {
                if (!focusState.isFocused) {
                    // A null description counts as an empty string, so leaving an empty field
                    // against a null description commits nothing.
                    val current = state.folderDescription ?: ""
                    if (text != current) {
                        onChange(CommitDescription(text))
                    }
                }
            }
            else -> {
                if (!focusState.isFocused) {
                    val current = state.folderName
                    if (text != current) {
                        onChange(CommitName(text))
                    }
                }
            }
        }
    }
}
