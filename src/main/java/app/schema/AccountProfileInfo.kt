/*
 * Holds a serializable account profile keyed by id and turns it into a string-keyed map. toMap
 * always writes id and adds each optional field only when it is non-null, so a missing value
 * leaves no key at all.
 */
package app.schema

import kotlinx.serialization.Serializable

@Serializable
data class AccountProfileInfo(
    override val id: String,

    val type: AccountType?,

    val displayName: String?,

    val email: String?,

    val picture: String?,

    val hasDefaultPicture: Boolean?,

    val username: String?
) : Identifiable {

    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map.put("id", this.id)
        if (null != this.type) {
            // The map stores type by its value property, not the type object itself.
            map.put("type", this.type.value)
        }
        if (null != this.displayName) {
            map.put("displayName", this.displayName)
        }
        if (null != this.email) {
            map.put("email", this.email)
        }
        if (null != this.picture) {
            map.put("picture", this.picture)
        }
        if (null != this.hasDefaultPicture) {
            map.put("hasDefaultPicture", this.hasDefaultPicture)
        }
        if (null != this.username) {
            map.put("username", this.username)
        }
        return map
    }

}
