/*
 * Lists the two unit systems that lengths can be shown in, Metric first.
 */
package app.misato.overlay

/**
 * The unit systems that lengths show in, by the names that [unitSystemName] gives: choosing one
 * sets the display units to its first unit (Metric: meters, Imperial: feet and inches).
 */
enum class NamedUnit {
    Metric,
    Imperial,
}
