package app.firebase

/** How an [Upsert] writes: Create sets a new document, Update changes fields of an existing one. */
enum class UpsertOperation { Create, Update }
