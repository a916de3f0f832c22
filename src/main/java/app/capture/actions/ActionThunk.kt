/*
 * ActionThunk packs a deferred UI action into a zero-argument function: each constructor stores up
 * to three captured values in first, second and third plus a kind, and invoke switches on kind,
 * casts the slots back to the types that branch expects and runs it. Most branches navigate, show
 * a dialog or call captured callbacks and return Unit, while others build and hand back an object
 * such as a FlowState, a sound player, a controller or a view model. Because every branch reads
 * fixed slots, whoever builds a thunk must put each value in the slot its kind casts, or invoke
 * throws ClassCastException.
 */
package app.capture.actions

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.fullScreen
import ai.misato.react.push
import ai.misato.react.cleanupSurface
import ai.misato.react.startSurface
import ai.misato.schema.Album
import ai.misato.schema.BasicPricingTier
import ai.misato.schema.BusinessPricingTier
import ai.misato.schema.PricingTier
import ai.misato.schema.ProPricingTier
import ai.misato.schema.SettingsFunnel
import ai.misato.schema.BusinessUpgradeFunnel.SmallBusinessLandingFunnel
import ai.misato.user.UserContext

import app.download2.analytics

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.compose.runtime.State

import app.capture.ui.ReadyState
import app.capture.ui.MotionSampler
import app.misato.overlay.UserSettings

import com.facebook.react.interfaces.fabric.ReactSurface

import androidx.compose.runtime.internal.composableLambdaInstance

import dialogs.Dialogs

import feature.FeatureConfig
import feature.FeatureController

import filters.FilterOption

import android.hardware.SensorEvent

import app.flow3.EmptyFlowSingleton
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.FolderItem
import app.ui.items.Scene
import app.ui.items.SceneNode

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.launch

import androidx.compose.foundation.lazy.LazyListState

import analytics.AnalyticsLogger

import app.location.ArtifactCache
import app.location.EditorEntry
import app.location.FlowState
import app.location.FilteredListViewModel

import ai.misato.react.ReactNativeView
import app.navigation.EarnPhotoCapturesRoute
import app.navigation.FolderDetailsRoute
import app.navigation.MoveFolderRoute
import app.navigation.navigateFullScreen
import app.navigation.navigateRouteTo
import app.navigation.NavigationMode

import app.paywall.ActionType
import paywall.EntryHandler
import app.paywall.PaywallCoordinator
import app.paywall.PricingStore

import com.android.billingclient.api.ProductDetails

import app.http.pipeline.TierPurchaseJob

import app.scenes.SceneEditor

import app.album.AlbumViewModel
import selection.SelectionViewModel

import sharing.ShareTask

import sound.CaptureSoundPlayer

import androidx.compose.runtime.MutableState

import upgrade.UpgradeOption

/**
 * Deferred UI action; [kind] selects which action runs and [first], [second]
 * and [third] hold the values it captured.
 */
class ActionThunk : Function0<Any?> {

	/**
	 * Kinds 0 to 20 each have their own branch in invoke; any other value reaches the final
	 * cache-lookup branch.
	 */
	val kind: Int
	val second: Any?
	val first: Any?
	val third: Any?

	constructor(kind: Int, navigation: NavigationContext, second: Any?, third: Any?) {
		this.kind = kind
		this.second = second
		this.first = navigation
		this.third = third
	}

	/**
	 * Branch 11 reads onReady from third and onOther from second, so the swapped assignment order
	 * here is what keeps the ready callback on the Ready path.
	 */
	constructor(state: ReadyState, onReady: Function0<*>, onOther: Function0<*>) {
		kind = 11
		first = state
		third = onReady
		second = onOther
	}

	/**
	 * These slots match branch 18's casts: user in second, context in third, navigation in first.
	 */
	constructor(user: UserContext, context: Context, navigation: NavigationContext) {
		kind = 18
		second = user
		third = context
		first = navigation
	}

	/**
	 * Kind 15 keeps the surface in [third] and the navigation in [first], which branch 15 passes
	 * on to cleanupSurface in that order.
	 */
	constructor(surface: ReactSurface, name: String, navigation: NavigationContext) {
		kind = 15
		third = surface
		second = name
		first = navigation
	}

	/**
	 * Unlike the first constructor, kind comes last here and first takes any value; kinds with no
	 * dedicated constructor, such as 16, are built this way.
	 */
	constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
		this.kind = kind
		this.first = first
		this.second = second
		this.third = third
	}

	/**
	 * Kinds 7, 9, 10, 17 and 18 return the object they build, 15 and 16 return whatever the
	 * surface call returns, and every other branch returns Unit.
	 */
	override fun invoke(): Any? {
		return when (kind) {
			0 -> {
				val navigation = first as NavigationContext
				val name = second as String
				val callback = third as Function0<*>
				// The route gets a wrapper built from the caller's callback and the navigation,
				// with selector 1, rather than the raw callback.
				val onDone = ActionCallback(callback, navigation, 1)
				navigation.navigateRouteTo(MoveFolderRoute(name, onDone), NavigationMode.FullScreen)
				Unit
			}
			1 -> {
				val navigation = first as NavigationContext
				val editor = second as CaptureEditor
				val state = third as MutableState<*>
				val captureId = editor.captureId
				navigation.fullScreen(ReactNativeRoute.PhotoEdit(captureId), true, ActionCallback(8, editor, state))
				Unit
			}
			2 -> {
				val folder = second as EditorEntry
				val navigation = first as NavigationContext
				val onClose = third as Function0<Unit>
				// A selected entry opens nothing, so the thunk has no effect for it.
				if (!folder.isSelected()) {
					navigation.navigateFullScreen(FolderDetailsRoute(folder.item.value.id, onClose))
				}
				Unit
			}
			3 -> {
				val navigation = first as NavigationContext
				val editor = second as CaptureEditor
				val selection = third as AlbumViewModel?
				val captureId = editor.captureId
				val capture = editor.currentCapture()
				// With no AlbumViewModel captured, the route gets a null album id.
				navigation.fullScreen(ReactNativeRoute.CaptureDetail(captureId, capture, selection?.albumId))
				Unit
			}
			4 -> {
				val mode = second as NavigationMode?
				val navigation = first as NavigationContext
				val detail = third as ReactNativeRoute.CaptureDetail
				// A null mode presents full screen; any other mode presents in that mode.
				if (mode == null) {
					navigation.present(NavigationMode.FullScreen, true, null) { ReactNativeView(detail) }
				} else {
					navigation.present(mode, true, null) { ReactNativeView(detail) }
				}
				Unit
			}
			5 -> {
				val type = second as ActionType?
				val navigation = first as NavigationContext
				val context = third as Context
				// Only EarnMore navigates and logs the event; a null or any other type does
				// nothing.
				if (type == ActionType.EarnMore) {
					navigation.navigateFullScreen(EarnPhotoCapturesRoute.INSTANCE)
					context.analytics.track("earn_more_tapped", null)
				}
				Unit
			}
			6 -> {
				val onProduct = first as Function1<Any?, Any?>
				val product = second as ProductDetails?
				val onOffer = third as Function1<Any?, Any?>
				// A null product reaches onProduct as null, and onOffer then gets null as well;
				// otherwise onOffer gets the first subscription offer, or null when there is none.
				onProduct.invoke(product)
				onOffer.invoke(product?.subscriptionOfferDetails?.firstOrNull())
				Unit
			}
			7 -> {
				val store = first as PricingStore
				val tier = second as PricingTier
				val state = third as MutableState<*>
				// The job is returned to the caller; nothing in this branch invokes it.
				TierPurchaseJob(store, tier, state, null, 1)
			}
			8 -> {
				val navigation = first as NavigationContext
				val sceneEditor = second as SceneEditor
				val album = third as Album?
				val scene = sceneEditor.currentScene()
				navigation.fullScreen(ReactNativeRoute.SceneDetails(scene, album?.id))
				Unit
			}
			9 -> {
				val firstSource = first as FlowState
				val secondSource = second as FlowState
				val thirdSource = third as FlowState
				val result: FlowState
				// The combined flow is built only when all three sources are available; if any one
				// is missing, the result is an unavailable state over an empty flow.
				if (firstSource.available && secondSource.available && thirdSource.available) {
					// 3x3 matrix buffer reused by the combining transform
					val matrix = FloatArray(9)
					val firstFlow = firstSource.events
					val secondFlow = secondSource.events
					val thirdFlow = thirdSource.events
					val transform = MotionSampler(matrix)
					// combine emits only after each source has produced an event and then on every
					// new event; filterNotNull drops the emissions for which the transform returns
					// null.
					val combined = combine(firstFlow, secondFlow, thirdFlow) { a, b, c -> transform(a as SensorEvent, b as SensorEvent, c as SensorEvent) }
					result = FlowState(true, combined.filterNotNull())
				} else {
					result = FlowState(false, EmptyFlowSingleton.INSTANCE)
				}
				result
			}
			10 -> {
				val view = first as View
				val context = second as Context
				val settings = third as UserSettings
				view.isHapticFeedbackEnabled = true
				val audioManager = context.getSystemService("audio") as AudioManager
				// Any failure while creating or preparing the player is logged both to Logcat and
				// to AnalyticsLogger, and the player becomes null; the CaptureSoundPlayer is still
				// built with that null.
				val player: MediaPlayer? = try {
					val created = MediaPlayer()
					created.setAudioAttributes(AudioAttributes.Builder().setUsage(1).setContentType(2).build())
					created.setDataSource(context, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"))
					created.prepare()
					created
				} catch (e: Throwable) {
					Log.e("PhotoSessionView", "Error creating media player", e)
					val bundle = Bundle()
					bundle.putString("tag", "PhotoSessionView")
					bundle.putString("message", "Error creating media player")
					AnalyticsLogger.getInstance().log(bundle, "ERROR")
					null
				}
				CaptureSoundPlayer(player, audioManager, settings, view, 1)
			}
			11 -> {
				val state = first as ReadyState?
				val onReady = third as Function0<*>
				val onOther = second as Function0<*>
				// A null state, or any state other than Ready, runs onOther.
				if (state == ReadyState.Ready) {
					onReady.invoke()
				} else {
					onOther.invoke()
				}
				Unit
			}
			12 -> {
				val navigation = first as NavigationContext
				val context = second as Context
				val state = third as State<*>
				// The dialog body is built from the captured context and state; navigation itself
				// is used only to show the confirmation.
				val content = ContentCallback(11, context, state)
				Dialogs.showConfirmation(navigation, R.string.AreYouSure, R.string.LoggingOutMayPreventAccessToYourData, composableLambdaInstance(1753217166, true, content))
				Unit
			}
			13 -> {
				val paywall = second as PaywallCoordinator
				val navigation = first as NavigationContext
				// The branch is chosen by the ordinal of the option currently held in the state,
				// so ordinal 3 pushes the pro paywall with the pro tier, and an ordinal above 8
				// throws.
				when (((third as MutableState<*>).value as UpgradeOption).ordinal) {
					0 -> paywall.launchPaywall(SettingsFunnel.settings)
					1 -> navigation.push(ReactNativeRoute.BusinessUpgrade(SmallBusinessLandingFunnel))
					2 -> navigation.push(ReactNativeRoute.ProPaywall(SettingsFunnel.settings, BasicPricingTier.instance))
					3 -> navigation.push(ReactNativeRoute.ProPaywall(SettingsFunnel.settings, ProPricingTier.instance))
					4 -> navigation.push(ReactNativeRoute.BusinessPaywall(SmallBusinessLandingFunnel))
					5 -> navigation.push(ReactNativeRoute.ScenesPaywall(ProPricingTier.instance))
					6 -> navigation.push(ReactNativeRoute.ScenesPaywall(BusinessPricingTier.instance))
					7 -> navigation.push(ReactNativeRoute.SpatialReportPaywall)
					8 -> navigation.push(ReactNativeRoute.WalkthroughPaywall)
					else -> throw NoWhenBranchMatchedException()
				}
				Unit
			}
			14 -> {
				val option = first as UpgradeOption
				val onDismiss = second as Function1<Any?, Any?>
				(third as MutableState<UpgradeOption>).value = option
				onDismiss.invoke(false)
				Unit
			}
			15 -> cleanupSurface(third as ReactSurface, second as String, first as NavigationContext)
			16 -> startSurface(first as ReactSurface, second as String, third as String)
			17 -> {
				val config = first as FeatureConfig
				val listState = second as LazyListState
				val analytics = (third as Context).analytics
				FeatureController(config, listState, analytics)
			}
			18 -> {
				val user = second as UserContext
				val context = third as Context
				val navigation = first as NavigationContext
				val analytics = context.analytics
				// The view model receives setDismissible as a reference bound to this navigation
				// context.
				SelectionViewModel(user, analytics, navigation::setDismissible)
			}
			19 -> {
				val selection = first as AlbumViewModel
				val items = second as FilteredListViewModel
				val viewModel = third as SelectionViewModel
				// Captures come from every capture editor and scenes from every model editor, not
				// only from the selected items.
				val captures = selection.captureEditors.items.value.map {
					(it.item.value as CaptureEditor).currentCapture()
				}
				val scenes = selection.modelEditors.items.value.map {
					(it.item.value as SceneEditor).currentScene()
				}
				// Selected captures and scenes keep their current values, while folders and albums
				// are dropped; for a selection of capture, folder and scene, the list has two
				// entries.
				val selected = (items.getSelectedItems() as List<SceneNode>).mapNotNull { item ->
					when (item) {
						is CaptureItem -> item.capture.currentCapture()
						is Scene -> item.content.currentScene()
						is FolderItem, is AlbumItem -> null
					}
				}
				// The share runs in the view model's scope, so invoke returns Unit without waiting
				// for it.
				viewModel.scope.launch(block = ShareTask(captures, scenes, selected, viewModel, selection, null, 6))
				Unit
			}
			20 -> {
				val previous = first as FilterOption?
				val current = second as FilterOption?
				val onChange = third as Function1<Any?, Any?>
				// onChange fires only on a change, so equal options, including two nulls, skip the
				// call.
				if (previous != current) {
					onChange.invoke(current)
				}
				Unit
			}
			else -> {
				// This branch treats second as the lookup key and calls the handler only when the
				// cache holds a non-null value for it.
				val cache = first as ArtifactCache
				val handler = third as EntryHandler
				val value = cache.values.get(second)
				if (value != null) {
					handler.invoke(value)
				}
				Unit
			}
		}
	}
}
