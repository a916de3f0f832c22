/*
 * Holds per-organisation policy: automatic sharing, a visibility ceiling, whether comments are
 * disabled, and artifact region settings, all nullable. toDictionary flattens these by hand into
 * strings, booleans and a nested map. toMap and fromMap convert through ValueEncoder and
 * FirebaseDecoder using the generated serializer.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class OrgSettings(
    val autoShare: AutoShareSetting?,
    val maxVisibility: Visibility?,
    val disableComments: Boolean?,
    val regions: ArtifactRegionSettings?
) {
    /**
     * The two enum settings are stored by their value, so the map contains only plain types, and
     * any null field is skipped.
     */
    fun toDictionary(): LinkedHashMap<String, Any> {
        val dictionary = LinkedHashMap<String, Any>()
        if (autoShare != null) {
            dictionary["autoShare"] = autoShare.value
        }
        if (maxVisibility != null) {
            dictionary["maxVisibility"] = maxVisibility.value
        }
        if (disableComments != null) {
            dictionary["disableComments"] = disableComments
        }
        // regions becomes a nested map with a single main key taken from regions.main.value. For
        // example, if main's value is "eu", the result contains {regions={main=eu}}.
        if (regions != null) {
            val regionsDictionary = mutableMapOf<String, Any>()
            regionsDictionary["main"] = regions.main.value
            dictionary["regions"] = regionsDictionary
        }
        return dictionary
    }

    companion object {

        fun fromMap(map: Map<String, Any?>): OrgSettings = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.OrgSettings") {
                element<String>("autoShare", isOptional = true)
                element<String>("maxVisibility", isOptional = true)
                element<Boolean>("disableComments", isOptional = true)
                // regions embeds the nested type's descriptor, whereas the enum-backed fields
                // above are declared as String elements.
                element("regions", ArtifactRegionSettings.descriptor, isOptional = true)
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>
}
