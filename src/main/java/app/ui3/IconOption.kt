package app.ui3

/** An option of a picker that is shown as an icon: [value] is what the icon is looked up by. */
class IconOption(val value: Any?)
