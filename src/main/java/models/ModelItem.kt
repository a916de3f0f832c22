package models

/** An item that can be selected from a list (app/ui/items/UiCallback.kt's applySelection). */
interface ModelItem
