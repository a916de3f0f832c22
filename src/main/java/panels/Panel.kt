package panels

/** An overlay panel (app/ui2/ComposeDispatchLambda kind 3); its own class is in no file of the tree. */
interface Panel
