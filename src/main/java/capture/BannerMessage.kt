package capture

/** A banner's message, as ComposeLambda2 kind 3 makes it: shown [duration] ms (null: until closed), in [color] (packed). */
data class BannerMessage(val duration: Long?, val color: Long, val message: String)
