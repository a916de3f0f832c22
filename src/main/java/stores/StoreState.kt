package stores

/** A store's state (app/ui2/ComposeDispatchLambda kind 14); its own class is in no file of the tree. */
interface StoreState
