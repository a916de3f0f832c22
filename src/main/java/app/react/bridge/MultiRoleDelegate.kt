package app.react.bridge

import app.bridge3.WrappedAdapter

/**
 * Shared implementation whose behaviour is selected by [kind]; [target] holds the object
 * that the selected role works on. In the build its kind 6 is the folder details' repository over
 * the user's folders ([target], a WrappedAdapter); the library roles merged into it are in
 * MultiRoleDelegateLibrary.kt.
 */
class MultiRoleDelegate(@JvmField var target: Any?, @JvmField val kind: Int) {
    constructor(repository: WrappedAdapter) : this(repository, 6)
}
