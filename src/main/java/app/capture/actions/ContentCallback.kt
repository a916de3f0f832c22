/*
 * Compose runs it as a two-argument lambda whose first argument is the Composer that the button is
 * drawn into. The click handler reads state.value only when the tap happens, so the sign-out goes
 * to whichever user the state holds at that moment.
 */
package app.capture.actions

import ai.misato.R
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.download2.authService
import app.misato.session.PolyUser
import app.navigation.currentNavigationContext

/**
 * The logout confirmation's confirm button (kind 11): it closes the confirmation and signs out the
 * user that [state] holds, through [context]'s auth service.
 */
class ContentCallback(val kind: Int, val context: Context, val state: State<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as Composer).draw {
            val navigation = currentNavigationContext()
            TextButton({
                navigation.setDismissible(true)
                // The cast throws if the state holds no PolyUser at the moment of the tap.
                context.authService.signOut((state.value as PolyUser).id)
            }) { Text(stringResource(R.string.LogOut)) }
        }
        return Unit
    }
}
