/*
 * A polymorphic wrapper hierarchy for a scene's attributed actions. Each subclass holds one
 * app.schema action value and is tagged in encoded data by its @SerialName. The companion forwards
 * all KSerializer work to a SceneAttributedActionCompanion made with the base name. fromMap builds
 * a variant from a map through that class, and every variant's getFieldMap returns its value's
 * toMap(). The data-class variants and those with hand-written equals, hashCode and toString all
 * compare, hash and print by the wrapped value alike.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization goes through Scene$AttributedAction$Companion, keyed by the given name.
 */
@Serializable(with = SceneAttributedActionSerializer.Companion::class)
public abstract class SceneAttributedActionSerializer {
    /**
     * Every variant below implements this as its wrapped value's toMap().
     */
    public abstract fun getFieldMap(): Map<String, Any?>

    public companion object : KSerializer<SceneAttributedActionSerializer> by SceneAttributedActionCompanion("ai.misato.schema.Scene.AttributedAction") {
        // Which variant gets built from the map is decided in
        // SceneAttributedActionCompanion.fromMap.
        fun fromMap(map: Map<String, Any?>): SceneAttributedActionSerializer = SceneAttributedActionCompanion.fromMap(map)
    }

    /**
     * As a data class, its equals, hashCode and toString come from value, matching the
     * hand-written variants below.
     */
    @Serializable
    @SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSetLayerLocks")
    data class AttributedSetLayerLocks(val value: app.schema.AttributedSetLayerLocks) : SceneAttributedActionSerializer() {
        /**
         * Returns the wrapped value's own fields directly, without nesting them under 'value'.
         */
        override fun getFieldMap(): Map<String, Any?> = this.value.toMap()
    }

    /**
     * SerialName is the polymorphic type key; renaming it breaks reading data already written.
     */
    @Serializable
    @SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSetLayerName")
    data class AttributedSetLayerName(val value: app.schema.AttributedSetLayerName) : SceneAttributedActionSerializer() {
        /**
         * Returns value.toMap() unchanged, like every other variant.
         */
        override fun getFieldMap(): Map<String, Any?> = this.value.toMap()
    }

    /**
     * The serial name, not the Kotlin class name, identifies this variant in encoded data, so changing
     * it stops existing payloads from decoding.
     */
    @Serializable
    @SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSetLayerSource")
    class AttributedSetLayerSource(val value: app.schema.AttributedSetLayerSource) :
        SceneAttributedActionSerializer() {

        override fun getFieldMap(): Map<String, Any?> = value.toMap()

        /**
         * Identity comes first, then the type check. A different variant never equals this one,
         * even if the wrapped values compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttributedSetLayerSource) return false

            if (value != other.value) return false

            return true
        }

        /**
         * Built from value alone to agree with equals.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        /**
         * The same text a data class would print.
         */
        override fun toString(): String {
            return "AttributedSetLayerSource(value=$value)"
        }
    }

    @Serializable
    @SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSyncBundle")
    class AttributedSyncBundle(val value: app.schema.AttributedSyncBundle) : SceneAttributedActionSerializer() {

        /**
         * Passes the wrapped value's toMap() through as is.
         */
        override fun getFieldMap(): Map<String, Any?> = value.toMap()

        /**
         * Two wrappers are equal exactly when their wrapped values are equal, and hashCode uses the
         * same value, keeping hash-based collections consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttributedSyncBundle) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        /**
         * Prints the wrapped value inside the variant's name.
         */
        override fun toString(): String {
            return "AttributedSyncBundle(value=$value)"
        }
    }

    @Serializable
    @SerialName("ai.misato.schema.Scene.AttributedAction.AttributedToggleVisibility")
    class AttributedToggleVisibility(val value: app.schema.AttributedToggleVisibility) :
        SceneAttributedActionSerializer() {

        /**
         * The map is whatever the wrapped value's toMap() returns; this wrapper adds, removes and
         * renames no entries, so the keys follow the value.
         */
        override fun getFieldMap(): Map<String, Any?> = value.toMap()

        /**
         * The same three steps as the other variants: identity, then type, then value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttributedToggleVisibility) return false

            if (value != other.value) return false

            return true
        }

        /**
         * Matches equals by hashing only value.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "AttributedToggleVisibility(value=$value)"
        }
    }

    /**
     * Encoded data names this variant by the string below, so the class may be renamed freely, but
     * altering the string breaks decoding of existing payloads.
     */
    @Serializable
    @SerialName("ai.misato.schema.Scene.AttributedAction.AttributedTransformLayer")
    class AttributedTransformLayer(val value: app.schema.AttributedTransformLayer) :
        SceneAttributedActionSerializer() {

        override fun getFieldMap(): Map<String, Any?> = value.toMap()

        /**
         * A different variant that wraps an equal value is still unequal here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttributedTransformLayer) return false

            if (value != other.value) return false

            return true
        }

        /**
         * The value's hash, consistent with equals.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "AttributedTransformLayer(value=$value)"
        }
    }

    @Serializable
    @SerialName("ai.misato.schema.Scene.AttributedAction.AttributedUpdateModel")
    class AttributedUpdateModel(val value: app.schema.AttributedUpdateModel) :
        SceneAttributedActionSerializer() {

        override fun getFieldMap(): Map<String, Any?> = value.toMap()

        override fun equals(other: Any?): Boolean {
            // Equality follows the wrapped value alone.
            if (this === other) return true
            if (other !is AttributedUpdateModel) return false

            if (value != other.value) return false

            return true
        }

        /**
         * The hash uses only the wrapped value, mirroring equals, so this wrapper's equality and
         * hashing are exactly as consistent as the value's own.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        /**
         * Shows the wrapped value's own toString inside the variant name.
         */
        override fun toString(): String {
            return "AttributedUpdateModel(value=$value)"
        }
    }
}
