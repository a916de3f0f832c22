/*
 * Tests the schema documents Capture, Album, UserAccount, Scene and Folder against their stored
 * map form. Each document is read from a map, written back with toMap and read again, once
 * directly and once after a trip through JSON text; equality after both trips shows no field is
 * lost or changes type on the way. Other tests drive the kotlinx serializers through the map
 * decoder FirebaseDecoder and the encoder ValueEncoder. The last ones check that a folder's
 * variant follows its type field and that unknown enum texts are kept.
 */
package ai.misato.schema

import app.schema.FirebaseDecoder
import app.schema.SkyboxType
import app.schema.SphereShape
import app.schema.UserAccount
import app.schema.ValueEncoder
import app.schema.Visibility
import app.schema.VisibilityOther
import app.schema.VisibilityPublic
import app.schema.fromJsonElement
import app.schema.json
import app.schema.toJsonElement
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Documents go to their stored map form and to JSON and come back equal, through the schema's own
 * readers and writers and the in-tree map encoder and decoder.
 */
class DocumentRoundTripTest {
    /**
     * Small maps reused as the nested user, profile and access fields of every document below.
     */
    private val user = mapOf("id" to "u1", "username" to "ana")
    private val profile = mapOf("id" to "u1", "type" to "user", "username" to "ana", "displayName" to "Ana")
    /**
     * The empty view list puts an empty collection into every round trip that uses access.
     */
    private val access = mapOf("owner" to listOf("u1"), "edit" to listOf("u2"), "view" to emptyList<String>())

    /**
     * Mixes Double and Long numbers, booleans, nested maps and lists, so the round trips cover
     * each kind of value the stored form holds.
     */
    private val captureMap: Map<String, Any?> = mapOf(
        "id" to "c1",
        "createdAt" to 1700000000.5,
        "createdBy" to user,
        "createdOnPlatform" to "ios",
        "updatedAt" to 1700000100L,
        "updatedBy" to user,
        "folder" to mapOf("id" to "root1", "type" to "root"),
        "account" to profile,
        "visibility" to "public",
        "access" to access,
        "accountsShared" to mapOf("u2" to profile),
        "name" to "Kitchen",
        "tags" to listOf("home", "scan"),
        "session" to mapOf("mode" to "lidar", "duration" to 12.5, "drone" to false),
        "privacy" to mapOf("hideLocation" to true, "savable" to false),
        "skyboxType" to "sphere",
        "artifacts" to mapOf("glb" to mapOf("size" to 2048L, "timestamp" to 5.0, "md5" to "abc")),
        "numKeyframes" to 42L,
    )

    /**
     * Encodes the map to JSON text with the schema's json instance and parses it back; numbers
     * come back from text, so equality afterwards shows the readers accept what JSON yields.
     */
    private fun jsonRoundTrip(map: Map<String, Any?>): Map<String, Any?> {
        val text = json.encodeToString(JsonElement.serializer(), toJsonElement(map))
        @Suppress("UNCHECKED_CAST")
        return fromJsonElement(json.parseToJsonElement(text)) as Map<String, Any?>
    }

    @Test
    fun captureGoesToAMapAndToJsonAndBack() {
        val capture = Capture.fromMap(captureMap)
        assertEquals(VisibilityPublic.instance, capture.visibility)
        assertEquals(SphereShape.sphere, capture.skyboxType)
        // Stored as the Long 42 but compared with an Int, so the reader gives an Int.
        assertEquals(42, capture.numKeyframes)
        // Both the map trip and the JSON trip must give back a Capture equal to the first read.
        assertEquals(capture, Capture.fromMap(capture.toMap()))
        assertEquals(capture, Capture.fromMap(jsonRoundTrip(capture.toMap())))
    }

    @Test
    fun captureSerializerUsesTheMapDecoderAndEncoder() {
        // Reads the map through FirebaseDecoder instead of Capture.fromMap; the fromMap check
        // below then shows both paths agree.
        val capture = Capture.serializer().deserialize(FirebaseDecoder(captureMap))
        // After encoding, the encoder's value holds the written map.
        val encoder = ValueEncoder(null)
        encoder.encodeSerializableValue(Capture.serializer(), capture)
        @Suppress("UNCHECKED_CAST")
        assertEquals(capture, Capture.fromMap(encoder.value as Map<String, Any?>))
    }

    @Test
    fun albumGoesToAMapAndToJsonAndBack() {
        val album = Album.fromMap(
            mapOf(
                "id" to "a1", "createdAt" to 1.0, "createdBy" to user, "updatedAt" to 2.0, "updatedBy" to user,
                "account" to profile, "visibility" to "unlisted", "name" to "Trip", "description" to "",
                "access" to access, "captures" to mapOf("c1" to true),
            ),
        )
        // owner equals the whole access map that was read from the stored data.
        assertEquals(album.access, album.owner)
        assertEquals(album, Album.fromMap(album.toMap()))
        assertEquals(album, Album.fromMap(jsonRoundTrip(album.toMap())))
    }

    @Test
    fun userAccountGoesToAMapAndToJsonAndBack() {
        val account = UserAccount.fromMap(
            mapOf(
                "id" to "u1", "createdAt" to 1.0, "createdBy" to user, "updatedAt" to 2.0, "updatedBy" to user,
                "type" to "user", "displayName" to "Ana", "email" to "ana@example.com", "username" to "ana",
                "rootFolderId" to "root1", "linearUnits" to "meters",
            ),
        )
        assertEquals(account, UserAccount.fromMap(account.toMap()))
        assertEquals(account, UserAccount.fromMap(jsonRoundTrip(account.toMap())))
        // A third path: the kotlinx serializer to JSON text and back, with no map form in between.
        assertEquals(account, json.decodeFromString(UserAccount.serializer(), json.encodeToString(UserAccount.serializer(), account)))
    }

    @Test
    fun sceneWithLayersAndAttributedActionsGoesToAMapAndToJsonAndBack() {
        // order is stored as a Long and transformation as a list of doubles.
        val layer = mapOf("id" to "l1", "name" to "Room", "hidden" to false, "order" to 1L, "transformation" to listOf(1.0, 0.0))
        // A history entry is told apart by its type field; SET_LAYER_NAME reads as
        // AttributedSetLayerName, as checked below.
        val rename = mapOf(
            "type" to "SET_LAYER_NAME", "createdAt" to 3.0, "createdBy" to "u1", "layerId" to "l1", "name" to "Kitchen",
        )
        val scene = Scene.fromMap(
            mapOf(
                "id" to "s1", "createdAt" to 1.0, "createdBy" to user, "updatedAt" to 2.0, "updatedBy" to user,
                "account" to profile, "visibility" to "private", "name" to "Flat", "description" to "two rooms",
                "tags" to listOf("home"), "layers" to mapOf("l1" to layer), "history" to listOf(rename),
            ),
        )
        // history!! fails here if the history list was not read at all.
        assertTrue(scene.history!!.single() is SceneAttributedActionSerializer.AttributedSetLayerName)
        assertEquals(scene, Scene.fromMap(scene.toMap()))
        assertEquals(scene, Scene.fromMap(jsonRoundTrip(scene.toMap())))
    }

    @Test
    fun folderReadsItsVariantFromTheTypeField() {
        val map = mapOf<String, Any?>(
            "id" to "f1", "createdAt" to 1.0, "createdBy" to user, "updatedAt" to 2.0, "updatedBy" to user,
            "account" to profile, "visibility" to "private", "workspace" to mapOf("id" to "u1", "type" to "user"),
            "type" to "sub", "folder" to mapOf("id" to "root1", "type" to "root"), "name" to "Plans",
        )
        // The type field sub selects the Sub variant of Folder.
        val folder = Folder.serializer().deserialize(FirebaseDecoder(map))
        assertTrue(folder is Folder.Sub)
        @Suppress("UNCHECKED_CAST")
        assertEquals(folder, Folder.fromMap(jsonRoundTrip(folder.toMap() as Map<String, Any?>)))
    }

    @Test
    fun unknownValuesKeepTheirText() {
        // An unknown text reads as VisibilityOther and keeps that text as its value, so a later
        // write stores the same text.
        val visibility = Visibility.fromValue("secret")
        assertTrue(visibility is VisibilityOther)
        assertEquals("secret", visibility.value)
        // SkyboxType keeps an unknown text the same way.
        assertEquals(SkyboxType.Companion.fromValue("cube").value, "cube")
    }
}
