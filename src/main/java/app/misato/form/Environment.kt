package app.misato.form

/** Where the app runs: crash reports carry the user only in production. */
enum class Environment { Production, Development }
