/*
 * Serves as a no-argument click handler. Kind 3 treats first as a function of an id and a level;
 * every other kind casts first to EditorHost. Both paths pass null as the level for second.
 */
package app.sharing.ui

/**
 * A share sheet row's remove button, picked by [kind]: 3 takes the member [second] (an account id)
 * off through [first], the sheet's access change; 4 takes the invited address [second] off the
 * item's editor [first].
 */
class AccessRowAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: String) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> (first as (String, app.schema.AccessLevel?) -> Unit).invoke(second, null)
            else -> (first as EditorHost).setTitleSpec(second, null)
        }
    }
}
