/*
 * Gives generic code one string id to key items by, as SceneEditor does.
 */
package app.schema

/**
 * Implemented by any type that exposes a string id.
 */
interface Identifiable {
    val id: String
}
