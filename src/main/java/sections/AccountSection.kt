/*
 * Draws the account block of a profile form as a function object called with a column scope, a
 * Composer and changed flags. The user State is read on every draw, so the email shown follows the
 * signed-in user as it changes.
 */
package sections

import ai.misato.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.misato.session.PolyUser
import app.schema.UserAccount

/**
 * A section of a form, picked by [kind]. 11: the foot of the profile's form (ProfileFieldsContent):
 * the account that the profile belongs to, its email (the signed-in user's, as [user] holds it now,
 * else as [contactInfo] or the account had it) and name. No other kind is built.
 */
class AccountSection(
    val contactInfo: PolyUser,
    val account: UserAccount,
    val user: State<*>,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.draw {
        // The email falls back in this order: the live user's, then contactInfo's, then the
        // account's. For example, user null, contactInfo email null and account email a@b gives
        // a@b. The user's value must be a PolyUser or null, or the cast throws.
        val email = (user.value as PolyUser?)?.email ?: contactInfo.email ?: account.email
        // String.uppercase() uses the invariant locale, so the header's casing does not depend on
        // the device language.
        Text(
            stringResource(R.string.Account).uppercase(),
            style = MaterialTheme.typography.labelSmall,
            color = color(ColorSchemeLocal.local.current.secondaryText),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // When all three sources are null, only the header is drawn.
        if (email != null) {
            Text(email, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(horizontal = 16.dp))
        }
        // No name row is drawn when the account has no display name.
        account.displayName?.let {
            Text(it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
