package app.core

/**
 * A payload with the role picked by [tag]. In the build its tag 5 is the folder repository of the
 * folder delete ([payload], a WrappedAdapter over the user's folders); the library roles merged
 * into it are in TaggedWrapperLibrary.kt.
 */
open class TaggedWrapper(@JvmField var payload: Any?, @JvmField val tag: Int)
