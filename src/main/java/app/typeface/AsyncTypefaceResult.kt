/*
 * Wraps one untyped result value with data-class equality and hashing.
 */
package app.typeface

public data class AsyncTypefaceResult(val result: Any?)
