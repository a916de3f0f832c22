package app.request

/**
 * Unchecked exception whose constructors build their messages from the given arguments.
 */
open class RequestException : RuntimeException {
    public constructor(c: Exception?) : super("An exception was thrown by an Executor", c)
    /**
     * Code 7 keeps s as the message; ("x", 3) gives "Invalid request builder: x".
     */
    public constructor(s: String, i: Int) : super(if (i == 7) s else "Invalid request builder: " + s)
    /**
     * A null integer throws NullPointerException at !!.
     */
    public constructor(integer: Int?) : super("Invalid size: " + integer!!.toString())
    public constructor(s: String?) : super(s)
    public constructor(s: String?, e: Throwable?) : super(s, e)
    public constructor(e: Throwable?) : super(e)

    companion object {
        @JvmField
        val DEFAULT_KIND = 0
    }
}
