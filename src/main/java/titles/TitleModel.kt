package titles

/** A title (app/ui2/ComposeDispatchLambda kind 5); its own class is in no file of the tree. */
interface TitleModel
