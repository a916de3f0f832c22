/*
 * Turns a picked access level into one of two updates chosen by kind, the level arriving as the
 * call's only argument.
 */
package app.callbacks

import app.schema.AccessLevel
import app.sharing.ui.EditorHost

/**
 * A share sheet row's level change, picked by [kind]: 7 hands the member [first] (an account id) and
 * the level to [second], the sheet's access change; 8 gives the invited address [second] the level
 * on the item's editor [first]. A null level removes the access.
 */
class ValueCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<AccessLevel?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(level: AccessLevel?) {
        when (kind) {
            // Any kind other than 7 takes the editor path, not only 8.
            7 -> (second as (String, AccessLevel?) -> Unit).invoke(first as String, level)
            else -> (first as EditorHost).setTitleSpec(second as String, level)
        }
    }
}
