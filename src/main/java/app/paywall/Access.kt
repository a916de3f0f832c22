package app.paywall

/** The billing manager's connection to the store. */
enum class Access { Disconnected, Connecting, Connected }
