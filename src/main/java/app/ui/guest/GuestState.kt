/*
 * Exposes the composable to Java under the class name GuestStateKt. It collects the auth user and
 * caches a GuestState built from it.
 */
@file:JvmName("GuestStateKt")

package app.ui.guest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.misato.form.rememberUserContext
import app.schema.GuestState

/** The signed-in user as the library sees them; a new value when the user changes. */
@Composable
fun rememberGuestState(): GuestState {
    val user = rememberUserContext().authUser.collectAsState().value
    // The value is keyed on the id and anonymity only, so a new GuestState is built when either
    // changes and reused otherwise.
    return remember(user.id, user.isAnonymous) { GuestState(user.id, user.isAnonymous) }
}
