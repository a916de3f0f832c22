package app.capture.actions

import ai.misato.navigation.NavigationContext
import app.upload.folder.CancelEvent
import app.upload.folder.CloseFolder
import app.upload.folder.ConfirmEvent
import app.upload.folder.FlowEvent
import folder.details.FolderCreateEvent
import folder.details.FolderDeleteEvent
import folder.details.FolderEvent
import folder.details.FolderRefreshEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to folder events by making the navigation context dismissible; only a delete also fires
 * the optional completion callback, and any other FolderEvent subtype falls through the when with
 * no effect.
 */
class NavigationStateCollector(
    private val navigationContext: NavigationContext,
    private val onComplete: (() -> Unit)?,
) : FlowCollector<FolderEvent> {
    override suspend fun emit(value: FolderEvent) {
        when (value) {
            FolderCreateEvent -> {
                navigationContext.setDismissible(true)
            }
            FolderDeleteEvent -> {
                // The callback runs before dismissal is enabled; when onComplete is null the safe
                // call skips it and dismissal is still enabled.
                onComplete?.invoke()
                navigationContext.setDismissible(true)
            }
        }
    }
}

/**
 * Unlike the other two collectors, this one takes onComplete first, so positional constructor
 * calls must follow this order.
 */
class FolderRefreshCollector(
    private val onComplete: (() -> Unit)?,
    private val navigationContext: NavigationContext,
) : FlowCollector<FolderRefreshEvent> {
    override suspend fun emit(value: FolderRefreshEvent) {
        when (value) {
            FolderRefreshEvent -> {
                onComplete?.invoke()
                navigationContext.setDismissible(true)
            }
        }
    }
}

class FolderCollector(
    private val navigationContext: NavigationContext,
    private val onComplete: (() -> Unit)?,
) : FlowCollector<FlowEvent> {
    override suspend fun emit(value: FlowEvent) {
        when (value) {
            // Closing a folder is ignored here
            is CloseFolder -> Unit
            // Confirm only enables dismissal and leaves onComplete uncalled.
            ConfirmEvent -> {
                navigationContext.setDismissible(true)
            }
            // Cancel behaves like a folder delete: the callback runs first, then dismissal is
            // enabled.
            CancelEvent -> {
                onComplete?.invoke()
                navigationContext.setDismissible(true)
            }
        }
    }
}
