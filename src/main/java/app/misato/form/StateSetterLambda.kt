/*
 * Lets one class act as the setter for any of four ProfileEditor fields; the kind is fixed when
 * the class is built.
 */
package app.misato.form

import android.net.Uri

// Writes the argument into one of the editor's state flows, chosen by kind.
class StateSetterLambda(private val owner: ProfileEditor, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Kinds 0, 1 and 2 select photo, username and bio. Any other kind writes the name,
        // negative kinds included. Only the photo accepts null.
        when (kind) {
            0 -> owner.photoUri.value = arg as Uri?
            1 -> owner.username.value = arg as String
            2 -> owner.bio.value = arg as String
            else -> owner.name.value = arg as String
        }
    }
}
