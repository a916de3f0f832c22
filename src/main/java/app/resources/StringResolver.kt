/*
 * Resolves resource ids through Context.getString, which throws Resources.NotFoundException for an
 * unknown id.
 */
package app.resources

import android.content.Context

/** The app's strings, read from [context]'s resources. */
class StringResolver(val context: Context, val flags: Byte) {
    fun resolve(id: Int): String = context.getString(id)
}
