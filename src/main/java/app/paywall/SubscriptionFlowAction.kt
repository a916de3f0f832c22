/*
 * Packs several unrelated no-argument actions into one Function0 and picks the behaviour by kind.
 * Each branch reads the four untyped fields with casts that must match that kind, so a wrong field
 * type only fails with a ClassCastException when invoke runs. The secondary constructors reorder
 * typed arguments into the field slots for kinds 4, 5, 3 and 0. Kinds 1, 2, 6, 7 and the fallback
 * come through the primary constructor in the order their branches cast. Kind 8 and any other
 * unmatched value reach the last branch.
 */
package app.paywall

import androidx.compose.runtime.internal.composableLambdaInstance

import session.Session
import ai.misato.analytics.AnalyticsService
import ai.misato.auth.LoginMode
import ai.misato.auth.LoginReason
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.fullScreen
import ai.misato.user.UserContext
import android.content.Context
import app.album.UserContextCallback
import app.capture.ui.CaptureSessionViewModel
import app.capture.ui.CaptureSoundSource
import app.capture.ui.PhotoSessionLimits
import app.capture.ui.ReadyState
import androidx.compose.runtime.MutableState
import app.download2.analytics
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.flow.SuspendBlock
import com.android.billingclient.api.ProductDetails
import app.location.AppHelpers
import androidx.compose.runtime.State
import app.location.ManagedStateViewModel
import app.location.ResetFlagAfterDelay
import app.navigation.CreateProfileRoute
import app.navigation.navigateFullScreen
import app.misato.form.ProfileViewModel
import app.misato.session.PolyUser
import app.schema.AccountSubscription
import app.schema.UserAccount
import app.sharing.ui.EditorHost
import app.compose.util.ComposeHelpers
import app.ui.items.UiCallback
import app.ui2.ComposeLambda
import app.ui2.DismissReference
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

class SubscriptionFlowAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Kind 4: onResult goes into first, navigation into second, context into third and the ready
     * state into fourth, matching the casts in its branch.
     */
    constructor(navigation: NavigationContext, context: Context, state: ReadyState, onResult: Function1<*, *>) : this(onResult, navigation, context, state, 4)

    /**
     * Kind 5 keeps the argument order: navigation, the action to run, then the user state and the
     * account state.
     */
    constructor(navigation: NavigationContext, action: () -> Any?, userState: MutableState<Any?>, accountState: MutableState<Any?>) : this(navigation, action, userState, accountState, 5)

    /**
     * Kind 3 puts the limit callback first, so its branch reads photos from second, limits from
     * third and the capture action from fourth.
     */
    constructor(photos: List<*>, limits: PhotoSessionLimits, onLimitReached: (Boolean) -> Unit, onCapture: () -> Unit) : this(onLimitReached, photos, limits, onCapture, 3)

    /**
     * Kind 0 stores both callbacks in first and second and their arguments in third and fourth,
     * pairing first with third and second with fourth.
     */
    constructor(onPeriod: (ProductDetails) -> Unit, period: ProductDetails, onProduct: (ProductDetails.SubscriptionOfferDetails) -> Unit, product: ProductDetails.SubscriptionOfferDetails) : this(onPeriod, onProduct, period, product, 0)

    @Override
    public override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val function1: (ProductDetails) -> Unit = first as (ProductDetails) -> Unit
                val descriptorInitializer: ProductDetails = third as ProductDetails
                val function2: (ProductDetails.SubscriptionOfferDetails) -> Unit = second as (ProductDetails.SubscriptionOfferDetails) -> Unit
                val productDetails: ProductDetails.SubscriptionOfferDetails = fourth as ProductDetails.SubscriptionOfferDetails
                // The period callback always runs before the offer callback.
                function1.invoke(descriptorInitializer)
                function2.invoke(productDetails)
                return Unit
            }
            1 -> {
                // Remaining captures and, for monthly allowances, the start of the next period.
                val allowance: Quota = first as Quota
                val accountSubscription: AccountSubscription? = second as AccountSubscription?
                val timestampsState: MutableState<Any?> = third as MutableState<Any?>
                val extraState: MutableState<Any?> = fourth as MutableState<Any?>
                // Unlimited is matched by identity and reported as Int.MAX_VALUE remaining, with
                // no reset time.
                if (allowance === Quota.Unlimited) {
                    return Pair(Integer.valueOf(Integer.MAX_VALUE), null)
                }
                val numberList: List<Number>? = timestampsState.value as List<Number>?
                if (numberList == null) {
                    // Without loaded capture timestamps, zero remaining is reported.
                    return Pair(0, null)
                }
                if (allowance is Quota.Fixed) {
                    // Fixed allowances count every stored timestamp. For example, limit 10, 7
                    // timestamps and an extra of 2 give max(2 + 3, 0) = 5; the result is never
                    // below zero.
                    return Pair(Math.max((extraState.value as Number).toInt() + (allowance.limit - numberList.size), 0), null)
                }
                // For the monthly case the period start is either the first of the current month
                // at midnight, when there is no expiry, or the latest monthly anniversary of
                // expiresAt at or before now.
                val localDateTime: LocalDateTime = LocalDateTime.now()
                val d: Double? = accountSubscription?.expiresAt
                val localDateTime2: LocalDateTime = if (d == null) {
                    LocalDateTime.of(localDateTime.getYear(), localDateTime.getMonth(), 1, 0, 0)
                } else {
                    // expiresAt is handled as epoch milliseconds: it is compared with now's millis
                    // and divided by 1000 for seconds. An expiry already in the past gives zero
                    // remaining and no reset time.
                    if (d < AppHelpers.toEpochMillis(localDateTime)) {
                        return Pair(0, null)
                    }
                    val startOffset: ZoneOffset = OffsetDateTime.now().getOffset()
                    var epochSecond: LocalDateTime = LocalDateTime.ofEpochSecond((d / 1000).toLong(), 0, startOffset)
                    val year: Int = epochSecond.getYear() - localDateTime.getYear()
                    // Whole years are trimmed first to shorten the month walk. An expiry 3
                    // calendar years ahead is moved back 2 years.
                    if (year > 1) {
                        epochSecond = epochSecond.minusYears((year - 1).toLong())
                    }
                    var periodStart: LocalDateTime = epochSecond
                    var monthsBack: Long = 1
                    // Each pass restarts from the expiry and steps back one more month. Example:
                    // with the expiry on day 5 fourteen months ahead and now on day 20, 13 months
                    // back is still after now, and 14 months back lands on day 5 of this month,
                    // ending the loop.
                    while (periodStart > localDateTime) {
                        periodStart = epochSecond.minusMonths(monthsBack)
                        monthsBack++
                    }
                    periodStart
                }
                val epochMillis: Long = AppHelpers.toEpochMillis(localDateTime2)
                var usedCount: Int = 0
                val iterator: Iterator<Number> = numberList.iterator()
                while (iterator.hasNext()) {
                    // Only timestamps strictly after the period start count as used, so a capture
                    // at exactly the start is not counted.
                    if (iterator.next().toLong() > epochMillis) {
                        usedCount++
                    }
                }
                // Remaining is extra + limit − used, floored at zero, and the reset time is one
                // month after the period start. For example, limit 30, extra 0 and 12 used give
                // 18.
                val coerceAtLeast: Pair<Int, LocalDateTime> = Pair(Math.max((extraState.value as Number).toInt() + (allowance.limit - usedCount), 0), localDateTime2.plusMonths(1))
                return coerceAtLeast
            }
            2 -> {
                val context: Context = first as Context
                val viewModel: CaptureSessionViewModel = second as CaptureSessionViewModel
                val settings: State<app.misato.overlay.UserSettings> = third as State<app.misato.overlay.UserSettings>
                val limits: PhotoSessionLimits = fourth as PhotoSessionLimits
                // CaptureSoundSource receives the settings value current at this call, not the
                // State itself.
                return CaptureSoundSource(context, viewModel, settings.value, limits)
            }
            3 -> {
                val list: List<*> = second as List<*>
                val photoSessionLimits: PhotoSessionLimits = third as PhotoSessionLimits
                val boolFun1: (Boolean) -> Unit = first as (Boolean) -> Unit
                val function0: () -> Unit = fourth as () -> Unit
                // The check is inclusive. With maxKeyframes 20 and 20 existing photos, the limit
                // callback gets true and no capture runs.
                if (list.size >= photoSessionLimits.maxKeyframes) {
                    boolFun1.invoke(true)
                } else {
                    function0.invoke()
                }
                return Unit
            }
            4 -> {
                val navCtx1: NavigationContext = second as NavigationContext
                val context: Context = third as Context
                val readyState: ReadyState = fourth as ReadyState
                val onResult: Function1<*, *> = first as Function1<*, *>
                val callback: UiCallback = UiCallback(context, readyState, navCtx1, onResult, 4)
                // The UiCallback is invoked with null and must return a Boolean. Only false opens
                // the exit confirmation overlay, whose content is built from the same callback.
                if (!(callback.invoke(null) as Boolean)) {
                    val dialogContent = ComposeLambda(callback, 9)
                    ComposeHelpers.showOverlayWithKeys(navCtx1, "Exit session?", "You can choose to save session data or discard it.", composableLambdaInstance(-1618637985, true, dialogContent))
                }
                return Unit
            }
            5 -> {
                val navCtx2: NavigationContext = first as NavigationContext
                val userRequired: LoginReason = LoginReason.Sharing
                val function0: () -> Any? = second as () -> Any?
                val userState: MutableState<Any?> = third as MutableState<Any?>
                val accountState: MutableState<Any?> = fourth as MutableState<Any?>
                // userState must hold a non-null PolyUser. Anonymous users go to sign-up with the
                // Sharing reason. Signed-in users with no account or no username go to profile
                // creation. Only users with a username run the action.
                if ((userState.value as PolyUser).isAnonymous) {
                    navCtx2.fullScreen(ReactNativeRoute.Login(LoginMode.SignUp, userRequired))
                } else {
                    val userAccount: UserAccount? = accountState.value as UserAccount?
                    if (userAccount?.username == null) {
                        navCtx2.navigateFullScreen(CreateProfileRoute(null))
                    } else {
                        function0.invoke()
                    }
                }
                return Unit
            }
            6 -> {
                val managedStateViewModel: ManagedStateViewModel = first as ManagedStateViewModel
                val editorHost: EditorHost = second as EditorHost
                val userContext: UserContext = third as UserContext
                val context2: Context = fourth as Context
                // The description is copied to the view model's clipboard and loading is set to
                // true. ResetFlagAfterDelay is then launched on the view model scope before the
                // analytics event is sent.
                val text: String = editorHost.getDescription()
                (managedStateViewModel.manager as ClipboardManager).setText(AnnotatedString(text))
                managedStateViewModel.loading.value = true
                managedStateViewModel.scope.launch { ResetFlagAfterDelay(managedStateViewModel).invoke() }
                val signedIn: Session = userContext.session.value
                // is_shared is true unless the owner id list contains the signed-in user's id, so
                // a missing owner also counts as shared. is_saved needs a CaptureEditor whose
                // capture has a source id.
                val isShared: Boolean = editorHost.getState().owner?.owner?.contains(signedIn.user.id) != true
                val isSavedContent: Boolean = (editorHost as? CaptureEditor)?.capture?.sourceId != null
                val analytics: AnalyticsService = context2.analytics
                val contentType: String = editorHost.getLabel()
                analytics.track("capture_shared", mapOf("share_type" to "misato_link", "content_type" to contentType, "is_saved" to isSavedContent, "is_shared" to isShared))
                return Unit
            }
            7 -> {
                val descriptorInitializer2: String = first as String
                val callback2: UserContextCallback = second as UserContextCallback
                val s: String = third as String
                val scanSession: FocusManager = fourth as FocusManager
                // An empty first string does nothing: no work is launched and focus is not
                // cleared.
                if (descriptorInitializer2.length > 0) {
                    callback2.scope.launch(block = SuspendBlock(callback2, descriptorInitializer2, s, null, 12))
                    scanSession.clearFocus()
                }
                return Unit
            }
            else -> {
                val context3: Context = first as Context
                val userAccount2: UserAccount = second as UserAccount
                val userContext2: UserContext = third as UserContext
                val nCtx: NavigationContext = fourth as NavigationContext
                // The ProfileViewModel gets a reference to the navigation context's dismiss method
                // as its dismiss action.
                val dismissReference = DismissReference(0, nCtx, NavigationContext::class.java, "dismiss", "dismiss(Z)V", 0, 8)
                return ProfileViewModel(context3, userAccount2, userContext2, dismissReference)
            }
        }
    }

}
