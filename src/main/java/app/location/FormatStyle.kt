/*
 * Maps each length to the java.text.DateFormat style constant that DateFormat's factory methods
 * take.
 */
package app.location

import java.text.DateFormat

/** How long a formatted date is, as [DateFormat]'s styles. */
enum class FormatStyle(val dateStyle: Int) {
    Short(DateFormat.SHORT),
    Medium(DateFormat.MEDIUM),
    Long(DateFormat.LONG),
    Full(DateFormat.FULL),
}
