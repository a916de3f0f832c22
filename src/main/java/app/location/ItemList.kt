package app.location

/** What a filtered list shows: still loading, or its loaded entries. */
abstract class ItemList
