/*
 * Bundles many small effect and callback bodies into one Function1, picking the body by kind; arg1
 * and arg2 are fixed when the lambda is built, and p1 is passed on each call. Each branch casts
 * its values to the types it expects, so each kind must get matching arguments or a
 * ClassCastException is thrown. Effect branches take an EffectScope as p1 and return its onDispose
 * result.
 */
package app.navigation

import ai.misato.design.VideoPlayer
import ai.misato.navigation.NavigationContext
import ai.misato.navigation.NavigationRoute
import ai.misato.react.CallbackEncoder
import ai.misato.react.attachReactView
import ai.misato.react.navigateToRoute
import ai.misato.react.reactScreenEffect
import ai.misato.react.updateCameraPosition
import ai.misato.user.UserContext
import ai.misato.utilities.EffectScope
import albums.Album
import albums.AlbumFilter
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.capture.ui.CameraFeedbackController
import app.capture.ui.CaptureSoundSource
import app.capture.ui.ScreenEvent
import choices.ChoiceHandler
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import effects.FilterController
import filters.Filter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import models.Account
import models.Choice
import models.UserProfile
import settings.SettingsViewModel
import storage.settingsStore
import uploads.UploadStarted
import uploads.UploadViewModel

/** Lambdas used by effects and callbacks, selected by [kind]. */
@Suppress("UNCHECKED_CAST")
internal class EffectLambda(
  val kind: Int,
  val arg1: Any?,
  val arg2: Any?,
) : Function1<Any?, Any?> {

  /**
   * Keeps the two-argument function as arg2 without changing it, so kinds 0, 4 and 7 can cast it
   * back to their callback type.
   */
  constructor(kind: Int, arg1: Any?, function: Function2<*, *, *>) : this(kind, arg1, function as Any?)

  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = arg1 as State<NavigationTarget?>
        val callback =
          arg2 as (NavigationTargetSource, NavigationDestination) -> Unit
        val scope = p1 as EffectScope
        val value = state.value
        if (value != null) {
          // The shared pending target is cleared before the callback runs, so that target is not
          // passed on a second time, and a target the callback sets itself is kept.
          targetState.value = null
          callback.invoke(value.source, value.destination)
        }
        scope.onDispose {}
      }

      1 -> {
        val callbackController = arg1 as CameraFeedbackController
        val source = arg2 as CaptureSoundSource
        val scope = p1 as EffectScope
        val keyframingMode = source.settings.keyframingMode()
        // Only a change in keyframing mode updates the controller and posts a ScreenEvent, so
        // running again with the same setting posts nothing.
        if (callbackController.keyframingMode != keyframingMode) {
          callbackController.keyframingMode = keyframingMode
          callbackController.events.value = ScreenEvent
        }
        scope.onDispose {}
      }

      2 -> {
        CallbackEncoder.handleArguments(
          arg1 as (Any?) -> Any?,
          arg2 as (Any?) -> Any?,
          p1 as ArrayList<*>
        )
      }

      3 -> {
        updateCameraPosition(
          arg1 as LatLng,
          arg2 as State<Float>,
          p1 as CameraPositionState
        )
      }

      4 -> {
        navigateToRoute(
          arg2 as Function2<NavigationTarget?, NavigationContext?, Unit>,
          arg1 as NavigationRoute,
          p1 as NavigationContext
        )
      }

      5 -> {
        attachReactView(
          arg1 as ViewGroup,
          arg2 as NavigationContext,
          p1 as Context
        )
      }

      6 -> {
        reactScreenEffect(
          arg1 as String,
          arg2 as NavigationContext,
          p1 as EffectScope
        )
      }

      7 -> {
        val callback = arg2 as (String, Choice) -> Unit
        callback.invoke(
          arg1 as String,
          p1 as Choice
        )
        Unit
      }

      8 -> {
        (arg1 as ChoiceHandler).select(
          arg2 as String,
          p1 as Choice
        )
        Unit
      }

      9 -> {
        val controller = arg1 as FilterController
        val filter = arg2 as Filter
        // The filter is applied through a lambda that returns the fixed filter. The bound
        // clearFilter reference is this branch's result, so the caller can undo the filter.
        controller.applyFilter { filter }
        controller::clearFilter
      }

      10 -> {
        val profile = arg1 as UserProfile?
        val albumFilter = arg2 as AlbumFilter
        val album = p1 as Album
        // isOwner is null only when there is no profile, and then the album is rejected without
        // asking the predicate. Otherwise, a user whose id matches the owner id passes true to the
        // predicate, and any other user passes false.
        val isOwner = profile?.let {
          it.id == album.details().owner.id
        }
        if (isOwner != null) {
          albumFilter.predicate.invoke(isOwner)
        } else {
          false
        }
      }

      11 -> {
        val viewModel = arg1 as UploadViewModel
        val scope = arg2 as CoroutineScope
        val result = p1 as Result<Unit>

        // On success, progress is set to UploadStarted before load is launched in the given scope.
        // On failure, the throwable goes to progress.fail.
        result.onSuccess {
          viewModel.progress.state.value = UploadStarted
          scope.launch { viewModel.load() }
        }.onFailure {
          viewModel.progress.fail(it)
        }
        Unit
      }

      12 -> {
        val player = arg1 as VideoPlayer
        val videoFile = arg2 as File?
        val scope = p1 as EffectScope

        player.setSource(
          videoFile?.path
        )
        scope.onDispose {}
      }

      13 -> {
        val state = arg1 as MutableState<Any?>
        val callback = arg2 as (Any?) -> Unit
        // The state is written before the callback, so the callback also sees the new value
        // through the state.
        state.value = p1
        callback.invoke(p1)
        Unit
      }

      14 -> {
        val accountState = arg1 as State<Account?>
        val userContext = arg2 as UserContext
        val account = accountState.value
        // The user is reloaded only when an account exists but has no subscription plan. The empty
        // function returned is this effect's dispose action.
        if (account != null && account.subscription?.plan == null) {
          userContext.reloadUser()
        }
        val onDispose: () -> Unit = {}
        onDispose
      }

      else -> {
        // Any kind not matched above, including negative ones, builds a SettingsViewModel from the
        // context's settingsStore and the given flow.
        val context = arg1 as Context
        val flow = arg2 as MutableStateFlow<*>
        SettingsViewModel(
          context.settingsStore,
          flow
        )
      }
    }
  }
}
