/*
 * Renders one account's display name, @username and email, and skips any of those fields that is
 * null.
 */
package app.screens

import ai.misato.user.UserContext
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The user's account as it is read: display name, username and email. */
@Composable
fun UserScreenContent(user: UserContext) {
    // Keyed on user, so the flow is not rebuilt on each recomposition; the initial null returns
    // early and draws nothing until an account arrives.
    val account = remember(user) { user.accountFlow() }.collectAsState(null).value ?: return
    Column(Modifier.padding(16.dp)) {
        account.displayName?.let { Text(it) }
        account.username?.let { Text("@$it") }
        account.email?.let { Text(it) }
    }
}
