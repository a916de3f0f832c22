package app.ui.items

import ai.misato.navigation.NavigationContext
import app.misato.actions.DescriptorBuilderFunction
import app.ui.events.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects navigation events: case 0 makes the context visible,
 * other cases hand a new action to the context.
 */
class NavigationFlowCollector(
    val context: NavigationContext,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 expects only Unit; any other value fails the cast.
                value as Unit
                context.setVisible(true)
            }
            else -> {
                // A null event matches no branch and throws instead of being ignored.
                when (value as ScreenEvent?) {
                    is ScreenEvent -> context.setListener(DescriptorBuilderFunction(7))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
