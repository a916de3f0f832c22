/*
 * A closed set of three singletons: image, video and unknown.
 */
package app.media

/** What a remote media file holds, by its extension. */
sealed class MediaType

object ImageType : MediaType()

object VideoType : MediaType()

object UnknownType : MediaType()
