/*
 * Holds a single static content field, exposed to Java as a plain field and initialised to null.
 */
package singletons

/** Written from app/ui2/ComposeDispatchLambda.kt kind 18, which reads [content] before drawing a flow; what it holds is in no file of the tree. */
object DispatchSingletons {
    @JvmField
    val content: Any? = null
}
