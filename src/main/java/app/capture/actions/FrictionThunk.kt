/*
 * FrictionThunk defers one navigation step on a captured context. Branch 0 opens a delete-folder
 * confirmation as an overlay, with a NavigateAction (selector 3) on the same context as its
 * follow-up, and any other branch pushes the downgrade-friction route for the value.
 */
package app.capture.actions

import app.navigation.ConfirmDeleteFolderRoute
import app.navigation.NavigationHelpers
import app.navigation.NavigationMode

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push

class FrictionThunk(
	val context: NavigationContext,
	val value: String,
	val branch: Int,
) : Function0<Any?> {

	override fun invoke(): Any? {
		when (branch) {
			0 -> {
				NavigationHelpers.navigateRouteTo(context, ConfirmDeleteFolderRoute(
					value, NavigateAction(context, 3)), NavigationMode.Overlay)
			}
			else -> {
				context.push(ReactNativeRoute.DowngradeFriction(value))
			}
		}
		return Unit
	}
}
