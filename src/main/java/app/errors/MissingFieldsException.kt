/*
 * Schema error that also carries the names of the missing fields.
 */
package app.errors

internal class MissingFieldsException(
    val missingFields: List<String>,
    message: String?,
    cause: Throwable?
) : SchemaException(
    message,
    cause
)
