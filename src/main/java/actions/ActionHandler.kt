package actions

/**
 * A view model that its screen's rows hand their actions to (EarnPhotoCapturesViewModel); no caller
 * reads a member of it.
 */
interface ActionHandler
