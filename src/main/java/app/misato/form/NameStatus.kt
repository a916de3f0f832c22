/*
 * Pairs each username status with whether saving is allowed, so the save check reads allowsSave
 * and need not match states. A new status must pick its own flag.
 */
package app.misato.form

/**
 * Where the profile's username stands: empty (Ready), the account's own (Yours), being looked up
 * (Checking), free (Available) or held by another account (Taken), or refused locally (Invalid,
 * TooLong). Only the account's own name and a free one let the profile save.
 */
enum class NameStatus(val allowsSave: Boolean) {
    Ready(false),
    Yours(true),
    Checking(false),
    Available(true),
    Taken(false),
    Invalid(false),
    TooLong(false),
}
