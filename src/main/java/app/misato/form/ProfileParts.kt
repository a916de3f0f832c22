/*
 * The field setter turns a kind number into a write on one of the view model's text states, so a
 * text field only needs the setter. The singleton objects hold prebuilt composable content as
 * fields. read calls a composable lambda directly with an explicit Composer.
 */
package app.misato.form

import ai.misato.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource

/*
 * The profile screen's small parts that its other files name: the field setter, the
 * screen's fixed contents, and reading a composable's value with the Composer that they pass.
 */

/** Writes a typed text into one of the profile's fields, picked by [kind]: 0 the username, 1 the bio, 2 the website. */
class ProfileFieldSetter(private val viewModel: ProfileViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Every kind other than 0 and 1, for example 5, writes the website.
        when (kind) {
            0 -> viewModel.usernameState.value = text
            1 -> viewModel.bioState.value = text
            else -> viewModel.websiteState.value = text
        }
    }
}

/** The profile's fixed contents (ComposableSlotContent.kt's): the Save button's label and the busy overlay's message. */
object ProfileSingletons {
    /**
     * The cast runs when ProfileSingletons is first accessed, and throws ClassCastException then
     * if the top-level value is not a ComposableLambda; scrimContent is cast the same way.
     */
    @JvmField val saveButtonLabel = app.misato.form.saveButtonLabel as ComposableLambda

    @JvmField val scrimContent = savingMessage as ComposableLambda
}

/** What the profile shows a user who isn't signed in (ProfileContent). */
object ProfileContentSingletons {
    /**
     * Kept as a field, so every signed-out render reuses one lambda instance inside the caller's
     * column.
     */
    @JvmField
    val signedOutMessage: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.SignInToSeeYourProfile), style = MaterialTheme.typography.bodyLarge)
    }
}

/** A composable's value, read with the [Composer] that a caller passes (the compiler's changed bits left to it). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.read(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
