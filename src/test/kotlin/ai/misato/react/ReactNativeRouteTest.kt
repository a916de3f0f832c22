/*
 * Tests ReactNativeRoute both ways. getProps turns a route into the map its screen receives; each
 * Kotlin callback is replaced by a $callback handle kept in the callbacks table until the encoder
 * is disposed. parse turns a JS target name and its props back into a route, and every $callback
 * handle is wrapped so calling it goes through the CallbackDecoder. An unknown target, or props
 * missing a required field, parse to null.
 */
package ai.misato.react

import ai.misato.auth.LoginMode
import ai.misato.auth.LoginReason
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The route catalogue: routes to the props their screens get, and JS targets back to routes. */
@RunWith(RobolectricTestRunner::class)
class ReactNativeRouteTest {
    @Test
    fun propsCarryFieldsAndCallbacksThatJsCanCall() {
        // Collects what the route's callback receives, to show that the JS-side call reached it.
        val emails = mutableListOf<String>()
        val encoder = CallbackEncoder()
        // The first entry of each enum is enough; only their value strings reaching the props is
        // checked.
        val props = ReactNativeRoute.Login(LoginMode.entries.first(), LoginReason.entries.first()) { emails += it }.getProps(encoder)
        assertEquals(LoginMode.entries.first().value, props["mode"])
        assertEquals(LoginReason.entries.first().value, props["reason"])
        // A callback prop is a map holding its handle under $callback; the handle is the key into
        // the shared callbacks table.
        val handle = (props["onSuccess"] as WritableMap).getString("\$callback")!!

        // JS calls the callback back through the navigation module.
        callbacks[handle]!!(arrayListOf("ada@example.com"))
        assertEquals(listOf("ada@example.com"), emails)
        encoder.dispose()
        // dispose removes the encoder's handles, so a later call with the old handle finds
        // nothing.
        assertNull(callbacks[handle])
    }

    @Test
    fun parseBuildsTheRouteAndItsCallbacksCallJs() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // Records each handle with its arguments turned into a list.
        val decoder = CallbackDecoder { handle, args -> calls += handle to (args as ReadableArray).toArrayList() }
        val route = ReactNativeRoute.parse(
            "savedActions",
            JavaOnlyMap.of(
                "captureId", "c1",
                "openCapture", JavaOnlyMap.of("\$callback", "h1"),
                "openAlbum", JavaOnlyMap.of("\$callback", "h2"),
            ),
            decoder,
        ) as ReactNativeRoute.SavedActions
        assertEquals("c1", route.captureId)
        // Calling openAlbum sends h2 with the album id, not h1, so each prop keeps its own handle.
        route.openAlbum("a9")
        assertEquals(listOf("h2" to listOf<Any?>("a9")), calls)
    }

    @Test
    fun parseRejectsUnknownTargetsAndMissingProps() {
        val decoder = CallbackDecoder { _, _ -> }
        assertNull(ReactNativeRoute.parse("nowhere", JavaOnlyMap(), decoder))
        // share with only a type lacks a prop it needs, so parse gives null.
        assertNull(ReactNativeRoute.parse("share", JavaOnlyMap.of("type", "capture"), decoder))
        // menu needs no props, so null props still parse to the Menu object.
        assertEquals(ReactNativeRoute.Menu, ReactNativeRoute.parse("menu", null, decoder))
        assertEquals(
            ReactNativeRoute.AddToAlbum(listOf("c1"), null),
            ReactNativeRoute.parse("addToAlbum", JavaOnlyMap.of("captures", JavaOnlyArray.of("c1")), decoder),
        )
    }
}
