package tasks

/**
 * A size given to the app's stacks: [app.ui3.Percent] of the space there is, [app.ui3.Pixel] in dp,
 * or [app.ui3.PercentZero], which leaves the size to the content.
 */
abstract class TaskAwaiter
