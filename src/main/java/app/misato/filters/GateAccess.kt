/*
 * Gives every Context three properties: the threshold repository, the dismissal store and the
 * snooze controller. Each is read through a PropertyDelegate whose ReactSwitchFunction kind, 10,
 * 11 or 12, supplies the value.
 */
package app.misato.filters

import ai.misato.react.ReactSwitchFunction
import android.content.Context
import app.delegates.PropertyDelegate

val Context.thresholdRepository: ThresholdRepository by PropertyDelegate<Context, ThresholdRepository>(ReactSwitchFunction(10))

val Context.dismissalStore: DismissalStore by PropertyDelegate<Context, DismissalStore>(ReactSwitchFunction(11))

val Context.snoozeController: SnoozeController by PropertyDelegate<Context, SnoozeController>(ReactSwitchFunction(12))
