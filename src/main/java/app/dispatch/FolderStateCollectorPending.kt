// Out of the build: the cases of FolderStateCollector.kt that stay out (moved here from its `when
// (caseId)`; each goes back at its number once its classes compile): library bodies, which stay
// out: Compose's handwriting hint (5: TaggedHolder's library role) and a bridge callback (14:
// app/bridge, library lambdas); and cases written against another version of their classes or
// against classes no file holds: a guarded value (0: InterruptGuard), the create-folder and move-
// folder results (2, 16: no file holds FolderActionEvent; the build's CreateFolderViewModel and
// UploadFolderSelectorViewModel report their results themselves), the name keys (1), capture sync
// (7: CaptureSyncViewModel), camera options' header (8: org/ui/CameraOptions is out of the build),
// earn photo captures' trackers (9: the build's EarnPhotoCapturesViewModel keeps a progress map),
// the feature gate (11: the build's FeatureGateViewModel keeps JobStatus), camera feedback (12: no
// playFeedback), the map's proposals (15: MapRepository), the user context manager (18: the build's
// UserContextManagerImpl keeps UserContextState), the filtered list's items (19: updateItems is
// private in the build's FilteredListViewModel), consent (21: ConsentViewModel) and the toggle
// store (else: ToggleStore).
package app.dispatch

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import android.os.Build
import android.view.View
import app.account.UserSnapshot
import app.base.BaseAction
import app.bridge.EventCallback
import app.camera.CameraOptions
import app.camera.HeaderState
import app.capture.ui.CameraFeedbackController
import app.capture.ui.ScreenEvent
import app.common.EmptyOptional
import app.config.ConfigEvent
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.config.PlanLoading
import app.consent.ConsentState
import app.consent.ConsentViewModel
import app.coroutines.CaptureSyncActive
import app.coroutines.CaptureSyncViewModel
import app.folder.FolderActionDenied
import app.folder.FolderActionEvent
import app.folder.FolderActionFailed
import app.folder.FolderActionFailedMessage
import app.folder.FolderActionStarted
import app.folder.FolderDeleteEventType
import app.folder.FolderDeleteNotFound
import app.folder.FolderDeletePermissionDenied
import app.folder.FolderDeleteSuccess
import app.folder.FolderDeleteUnknownError
import app.folder.FolderDeleteValidationError
import app.format.name
import app.jobs.NameKeys
import app.jobs.NameValue
import app.location.FilteredListViewModel
import app.location.LocationFetcher
import app.maps.MapRepository
import app.maps.MapSink
import app.paywall.CaptureEditorJob
import app.paywall.EarnPhotoCapturesViewModel
import app.paywall.FeatureGateViewModel
import app.paywall.ToggleState
import app.misato.form.AuthState
import app.misato.form.ErrorState
import app.misato.form.SessionEnvironment
import app.misato.form.SignInAnonymousState
import app.misato.form.UserContextImpl
import app.misato.form.UserContextManagerImpl
import app.misato.form.asUserContext
import app.misato.session.PolyUser
import app.schema.RootFolderInfo
import app.schema.UnknownFolder
import app.schema.UnknownFolderInfo
import app.schema.UserAccount
import app.support.misc.FolderPreviewAnimator
import app.support.misc.TaggedHolder
import app.toggle.ToggleStore
import app.upload.folder.CancelEvent
import app.upload.folder.UploadFolderSelectorViewModel
import folder.details.CreateFolderUiState
import folder.details.CreateFolderViewModel
import folder.details.FolderDeleteEvent
import folder.details.FolderDetailsViewModel
import folder.details.FolderDetailsViewModel2
import folder.details.FolderRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

            /**
             * The value may be any Number and is converted to Float, so an Int 3 updates the
             * guard's inner value to 3.0f.
             */
            0 -> (target as InterruptGuard).inner.update((value as Number).toFloat())
            /**
             * The emitted name value replaces the stored one outright.
             */
            1 -> (target as NameKeys).nameValues.set(value as NameValue)
            2 -> {
                val event = value as FolderActionEvent
                val self = target as CreateFolderViewModel
                // This when has no else branch, so an event of any other FolderActionEvent type
                // changes nothing.
                when (event) {
                    is FolderActionStarted -> {
                        // The state is reset to defaults before clearing isLoading, so leftover
                        // error text from an earlier attempt is discarded.
                        self._uiState.value = CreateFolderUiState()
                        self._uiState.update { it.copy(isLoading = false) }
                        // The event is emitted only after both state updates, so whoever reacts to
                        // it finds the form already reset.
                        self._events.emit(Unit)
                    }
                    is FolderActionFailedMessage -> {
                        // The three failure events differ only in type. Each one stops loading and
                        // shows the event's message as it is.
                        val msg = event.message
                        self._uiState.update { it.copy(isLoading = false, errorMessage = msg) }
                    }
                    is FolderActionDenied -> {
                        val msg = event.message
                        self._uiState.update { it.copy(isLoading = false, errorMessage = msg) }
                    }
                    is FolderActionFailed -> {
                        val msg = event.message
                        self._uiState.update { it.copy(isLoading = false, errorMessage = msg) }
                    }
                }
            }
            5 -> {
                val holder = target as TaggedHolder
                // The animation is applied only on API level 34 or later; older devices skip it.
                if (Build.VERSION.SDK_INT >= 34) {
                    // The holder's primary value must be a View, or the cast throws.
                    FolderPreviewAnimator.animate(holder.getInputMethodManager(), holder.primary as View)
                }
            }
            7 -> {
                val self = target as CaptureSyncViewModel
                val syncState = self.sessionState.getCurrent()
                // A background sync starts only when none is active, so repeated emissions during
                // an active sync start nothing.
                if (syncState !is CaptureSyncActive) {
                    self.startCaptureSync(isBackground = true)
                }
            }
            8 -> {
                val event = value as ConfigEvent
                val self = target as CameraOptions
                // Each event replaces the whole header state, and nothing from the previous header
                // is kept.
                self.headerFlow.update { HeaderState(event) }
            }
            9 -> {
                // The list cast checks only that the value is a List. An element of another type
                // throws when its captureId is read in the loop.
                val editors = value as List<CaptureEditor>
                val self = target as EarnPhotoCapturesViewModel
                val trackers = self.photoCounts

                // An insertion-ordered set of the IDs present in this emission; duplicate IDs
                // collapse into one entry, so only one observer job is started per capture.
                val activeIds = LinkedHashSet<String>()
                // For example, with trackers for a and b and an emission [b, c], c gets a new job,
                // b keeps its running job, and a's job is cancelled and removed below.
                editors.forEach { editor ->
                    val id = editor.captureId
                    activeIds.add(id)
                    if (!trackers.containsKey(id)) {
                        // A tracker is started only for IDs not already tracked, so re-emitting
                        // the same list does not launch duplicate observers.
                        val job = self.scope.launch { self.observeEditor(editor) }
                        trackers[id] = CaptureEditorJob(job)
                    }
                }

                // Remove trackers whose IDs are no longer in the list
                val removedEntries = LinkedHashMap<String, CaptureEditorJob>()
                // Removals are gathered into a separate map first, so trackers is not modified
                // while its entries are being iterated.
                for ((id, jobHolder) in trackers) {
                    if (!activeIds.contains(id)) removedEntries[id] = jobHolder
                }
                for (entry in removedEntries.entries) {
                    // Cancelling before removal stops the observer for a capture that left the
                    // list, so it cannot update counts afterwards.
                    entry.value.job.cancel(null)
                    // Removal follows the cancel, so a capture that returns in a later emission
                    // gets a fresh tracker.
                    trackers.remove(entry.key)
                }

                // The count is recomputed after both additions and removals, so it reflects
                // exactly the current editor list.
                self.refreshCompletedCount()
            }
            11 -> {
                val event = value as ConfigEvent
                val self = target as FeatureGateViewModel
                // Only a loaded config whose value is true enables the feature; loading, empty or
                // failed events all give ToggleState(false).
                val enabled = event is ConfigLoaded && event.value as Boolean
                // ConfigLoaded(true) gives ToggleState(true), and a ConfigLoaded whose value is
                // not a Boolean throws ClassCastException.
                self._uiState.update { ToggleState(enabled) }
            }
            12 -> {
                // Only the single ScreenEvent object is accepted; any other value fails fast
                // instead of silently playing feedback.
                if (value as ScreenEvent != ScreenEvent) throw NoWhenBranchMatchedException()
                // The ScreenEvent check runs before the controller cast, so a wrong event throws
                // even when the target is valid.
                val self = target as CameraFeedbackController
                // Feedback plays on the main dispatcher because it touches UI; emit suspends until
                // it finishes, which holds back the upstream flow.
                withContext(Dispatchers.Main) { self.playFeedback() }
            }
            /**
             * The value is passed on unchanged, with no type check.
             */
            14 -> {
                (target as EventCallback).invoke(value)
            }
            15 -> {
                val proposals = value as Map<*, *>
                // The repository is also cast to MapSink, so the target must implement both types.
                // The map's keys and values are not checked.
                val repo = target as MapRepository
                (repo as MapSink).submit(proposals)
            }
            16 -> {
                val event = value as FolderActionEvent
                val self = target as UploadFolderSelectorViewModel
                val state = self.uiStateFlow
                // Handles the same event types as kind 2, applied to the move state with fixed
                // texts. A failure message timeout becomes Cannot move folder: timeout or Failed
                // to move folder: timeout, and FolderActionDenied ignores its message.
                when (event) {
                    is FolderActionStarted -> {
                        state.update { it.copy(isMoving = false) }
                        // Only the start event emits CancelEvent, and failure events change state
                        // only.
                        self.events.emit(CancelEvent)
                    }
                    is FolderActionFailedMessage -> {
                        val msg = event.message
                        state.update { current ->
                            current.copy(isMoving = false, moveError = "Cannot move folder: $msg")
                        }
                    }
                    is FolderActionDenied -> {
                        state.update { it.copy(isMoving = false, moveError = "You don't have permission to move this folder") }
                    }
                    is FolderActionFailed -> {
                        val msg = event.message
                        state.update { current ->
                            current.copy(isMoving = false, moveError = "Failed to move folder: $msg")
                        }
                    }
                }
            }
            18 -> {
                val firebaseUser = value as PolyUser?
                val self = target as UserContextManagerImpl
                // The next AuthState is computed inside update from the current one. next starts
                // as current, so an existing context for a signed-in user keeps the same state and
                // only its fields change.
                self.stateFlow.update { current ->
                    var next: AuthState = current
                    val existingContext = current.asUserContext()
                    // A null user means signed out. The branches below pick the next state by
                    // whether a context already exists.
                    if (firebaseUser == null) {
                        // Signing out disposes the old context before replacing it with the
                        // anonymous sign-in state.
                        if (existingContext != null) {
                            (existingContext as BaseAction).dispose()
                        }
                        // The method reference is stored, not called, so anonymous sign-in starts
                        // only when the state's holder invokes it.
                        next = SignInAnonymousState(self.auth::signInAnonymously)
                    } else if (existingContext != null) {
                        val context = existingContext as UserContextImpl
                        val userState = context.userState
                        // Equality of IDs is checked before overwriting userState; onUserChanged
                        // fires only when the account actually switched, not on a refresh of the
                        // same user.
                        val sameUser = userState.value.id == firebaseUser.id
                        userState.value = firebaseUser
                        // The snapshot is rebuilt from the new user even when the ID is unchanged.
                        context.currentUserState.value = UserSnapshot(firebaseUser)
                        if (!sameUser) {
                            context.onUserChanged()
                        }
                    } else {
                        // With no prior context, a new UserContextImpl is built from the manager's
                        // dependencies for the production environment. It is held in the
                        // ErrorState that becomes the next state.
                        val userContext = UserContextImpl(firebaseUser, self.settings, self.analytics,
                                                          self.storage, self.deviceInfo, self.locationTracker,
                                                          self.statsigUserManager, SessionEnvironment.Production)
                        next = ErrorState(userContext)
                    }
                    next
                }
            }
            19 -> {
                val details = value as List<*>
                val self = target as FilteredListViewModel
                // The cast does not check the list's element type.
                self.updateItems(details)
            }
            21 -> {
                val event = value as ConfigEvent
                val self = target as ConsentViewModel
                // Every event maps to a ConfigLoaded. For example, PlanLoading gives
                // ConsentState(ConfigLoaded(true)), and ConfigLoaded(true) gives
                // ConsentState(ConfigLoaded(false)).
                val consentResult = when (event) {
                    // Loading, empty and failed configs all fall back to ConfigLoaded(true).
                    PlanLoading, EmptyOption -> {
                        ConfigLoaded(true)
                    }
                    is ConfigLoaded -> {
                        // A value that is not a Boolean throws ClassCastException here.
                        val flag = event.value as Boolean
                        // The loaded flag is inverted, so a config value of true yields
                        // ConfigLoaded(false) and vice versa.
                        ConfigLoaded(!flag)   // inverted
                    }
                    is ConfigFailed -> {
                        ConfigLoaded(true)
                    }
                }
                // Each event replaces the consent state wholesale.
                self.stateFlow.update { ConsentState(consentResult) }
            }
            else -> {
                (target as ToggleStore).stateFlow.value = value as Boolean
            }
