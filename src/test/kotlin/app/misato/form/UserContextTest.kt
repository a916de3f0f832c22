/*
 * Exercises the application-wide user context manager against a local backend. One test checks
 * that the library's album collection tracks the backend's album documents. The other checks that
 * entitlements merge the account's subscription claims with store purchases. Both read the manager
 * that the running application built, so the backend is started once for the class, ahead of the
 * application. Each test waits for an Update state to get a user context, changes backend data
 * through the client or Firestore, and then waits on flows for the resulting lists.
 */
package app.misato.form

import ai.misato.await
import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.album.AlbumViewModel
import app.download2.authService
import app.firebase.FirebaseClient
import app.schema.VisibilityPublic
import app.misato.session.FirebaseAuthService
import billing.pricingTier
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.EntitlementSource
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserContextTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    // The program's own services, as its start builds them.
    private val auth = context.authService as FirebaseAuthService
    /**
     * The casts tie the test to these implementations; any other service type makes the field
     * initialisation throw ClassCastException.
     */
    private val manager = context.userContextManager as UserContextManagerImpl

    companion object {
        // Up before the application starts the user context, whose first user's account it creates.
        private lateinit var backend: LocalBackend

        /**
         * Static hook so the backend is already listening when the application comes up and
         * reaches it for the first user.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = LocalBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun theLibrarysAlbumsFollowTheUsersDocumentsKeepingEachAlbumsItem() {
        val userContext = await { manager.state.first { it is UserContextState.Update } }.asUserContext()!!
        val client = userContext.firebaseClient.value as FirebaseClient
        await { client.createAlbum("a1", "Trip", "") }
        // single() fails unless exactly one album is listed, and the cast expects the collection
        // to hold AlbumViewModel items.
        val album = await { userContext.collections().mySolosCollection.first { it.isNotEmpty() } }.single() as AlbumViewModel
        assertEquals("Trip", album.titleState.value)

        // A changed document updates the same item; a deleted one takes it away.
        await { client.updateAlbum("a1", VisibilityPublic.instance, null, null, null) }
        val updated = await { userContext.albumCache().items.first { (it.single() as AlbumViewModel).albumState.value.visibility == VisibilityPublic.instance } }
        // assertSame shows that the cache updated the existing view model for the changed document
        // rather than building a new one.
        assertSame(album, updated.single())
        await { client.deleteAlbums(arrayListOf("a1")) }
        assertEquals(emptyList<Any>(), await { userContext.collections().mySolosCollection.first { it.isEmpty() } })
        // The deleted document's item is closed, not merely dropped from the list.
        assertTrue(album.closed)
    }

    @Test
    fun entitlementsFollowTheAccountsClaimsAndTheStoresPurchases() {
        // With nobody signed in the manager signs in anonymously; that user's context comes first,
        // so that its account call is not cut off by the sign-up.
        assertTrue(await { manager.state.first { it is UserContextState.Update } }.asUserContext()!!.authUser.value.isAnonymous)
        val uid = await { auth.signInWithEmail("ada@example.com", "secret-1", LoginMode.SignUp) }
        // Nobody was signed in, so the manager signed in anonymously first; the new account replaces that user.
        val userContext = await { manager.state.first { it.userId == uid && !it.asUserContext()!!.authUser.value.isAnonymous } }.asUserContext()!!
        // Crash reports name the signed-in user.
        assertEquals(uid, FirebaseCrashlytics.getInstance().userId)
        assertEquals(emptyList<Any>(), await { userContext.entitlements.first() })

        // The account claims a Pro subscription that runs and a Business one that has run out.
        val now = System.currentTimeMillis().toDouble()
        // Builds one subscription claim created a second before now. For example, now + 86,400,000
        // ms still runs for one more day, while now - 1,000 ended a second ago.
        fun claim(tier: String, expiresAt: Double) =
            mapOf("id" to tier, "type" to "iap", "tier" to tier, "createdAt" to now - 1_000, "expiresAt" to expiresAt)
        await {
            // The blocking Tasks.await runs on the IO dispatcher, off the coroutine's own thread.
            withContext(Dispatchers.IO) {
                Tasks.await(
                    userContext.session.value.db.document("/account/$uid").update(
                        mapOf("subscriptions" to mapOf("p" to claim("pro", now + 86_400_000), "b" to claim("business", now - 1_000))),
                    ),
                )
            }
        }
        // Only claim p is expected; the business claim's expiresAt lies in the past, so it is left
        // out.
        val claimed = await { userContext.entitlements.first { it.isNotEmpty() } }
        assertEquals(listOf("p"), claimed.map { it.id })
        // With a single active claim, the list's pricing tier is that claim's tier.
        assertEquals("pro", claimed.pricingTier.rawValue)

        // A purchase in the store adds its plan's tier beside the claim.
        BillingClient.deliverPurchases(
            BillingClient.BillingResponseCode.OK,
            listOf(Purchase("""{"productIds":["misato_basic_monthly"],"purchaseTime":1,"purchaseToken":"t1"}""", "")),
        )
        // Waiting for two entries shows the purchase was added beside the claim, not put in its
        // place. The claim comes first, then the store purchase, whose product maps to the basic
        // tier.
        val both = await { userContext.entitlements.first { it.size == 2 } }
        assertEquals(listOf(EntitlementSource.Subscription, EntitlementSource.Purchase), both.map { it.source })
        assertEquals(listOf("pro", "basic"), both.map { it.tier.rawValue })
    }
}
