/*
 * Declares what screens read about the signed-in user. Identity, session, entitlements, the client
 * and the ledger are StateFlows with a current value that can be read at once. The account and
 * subscriptions are plain flows that must be collected. CreateAlbumScreen reads
 * firebaseClient.value directly and launches its write in scope, so that work is tied to this
 * user. UserCollections wraps the list flow that the library's lists show.
 */
package ai.misato.user

import app.misato.overlay.UserSettings
import app.misato.session.PolyUser
import app.paywall.PricingStore
import app.schema.AccountSubscription
import app.schema.UserAccount
import billing.Billing
import client.FlowSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import model.Entitlement
import session.Session

/**
 * The signed-in user's context: who they are, their session and account, what they are entitled
 * to, their billing and their settings. One per signed-in user, built by the UserContextManager.
 */
interface UserContext {
    /** The user's own scope: its work ends when the user signs out. */
    val scope: CoroutineScope

    val settings: UserSettings

    val authUser: StateFlow<PolyUser>

    val session: StateFlow<Session>

    /**
     * This is nullable, unlike session, so collectors must handle the case with no active session.
     */
    val activeSession: StateFlow<Session?>

    /**
     * The type is a non-null list, so having no entitlements shows as an empty list, never as
     * null.
     */
    val entitlements: StateFlow<List<Entitlement>>

    val billing: Billing

    /** The signed-in user's account document; null until it is read. */
    fun accountFlow(): Flow<UserAccount?>

    fun refresh()

    /** The user's backend client (app.firebase.FirebaseClient), that of the current session. */
    val firebaseClient: StateFlow<FlowSink?>

    /** The account's unexpired subscriptions. */
    fun subscriptions(): Flow<List<AccountSubscription>>

    /** The user's subscription ledger (/subscription/<id>): each tier's photo-capture receipts; null without a client. */
    val subscriptionRepository: StateFlow<PricingStore?>

    /** The photo captures earned on this device, per tier. */
    val receiptLedger: PricingStore

    /** The user's captures (capture editors by id): the same cache as [captures]. */
    val contentCache: ContentCache

    /** The user's own captures, as capture editors. */
    fun captures(): ContentCache

    /** The captures shared with the user, as capture editors. */
    fun sharedCaptures(): ContentCache

    /** The user's scenes, as scene editors. */
    fun scenes(): ContentCache

    fun captureCache(): ContentCache

    fun sceneCache(): ContentCache

    /** The user's albums, as album view models. */
    fun albumCache(): ContentCache

    /**
     * This returns a holder object, not a flow; the flow itself is the holder's mySolosCollection
     * field.
     */
    fun collections(): UserCollections
}

/** The user's collections for the library's lists. */
class UserCollections(
    /** The user's albums. */
    @JvmField val mySolosCollection: Flow<List<app.schema.Identifiable>>,
)
