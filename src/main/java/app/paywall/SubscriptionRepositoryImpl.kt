/*
 * Reads and writes a subscription's photo-capture ledger in Firestore through the shared client.
 * observePrices watches the subscription document and decodes each snapshot into SubscriptionData.
 * It then picks the ledger entry keyed by feature and tier, and shares the resulting list of Longs
 * with the latest value replayed. purchase forwards a tier and unit count to the client's ledger
 * update. Both methods cast apiClient to FirebaseClient, so any other FlowSink fails with
 * ClassCastException.
 */
package app.paywall

import ai.misato.schema.PricingTier
import client.FlowSink
import app.firebase.firebaseScope
import app.firebase.FirebaseClient
import codec.decodeFirebaseValue
import com.google.firebase.firestore.snapshots
import app.schema.PhotoCaptureQuotaFeature
import app.schema.SubscriptionData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class SubscriptionRepositoryImpl(
    val apiClient: FlowSink,
    val subscriptionId: String
) : PricingStore {

    /**
     * Each call builds a new shared flow. Under SharingStarted.Lazily the Firestore listener
     * starts at the first collector and then keeps running in firebaseScope.
     */
    override fun observePrices(tier: PricingTier): Flow<*> {
        val feature = PhotoCaptureQuotaFeature.photoCapture
        val document = (apiClient as FirebaseClient)
            .firestore
            .document("/subscription/$subscriptionId")

        // A snapshot with no data decodes from an empty map instead of a null, so decoding always
        // gets a map.
        val decodedFlow = document.snapshots().map { snapshot -> decodeFirebaseValue(SubscriptionData.serializer(), snapshot.data ?: emptyMap<String, Any>()) }

        // Keeps only the newest decoded value when the collector falls behind; older snapshots are
        // dropped.
        val subscriptionFlow = decodedFlow.buffer(1, BufferOverflow.DROP_OLDEST)

        // The ledger key joins feature and tier values with an underscore. The second buffer and a
        // replay of 1 give late collectors the current list at once.
        return subscriptionFlow.map { data ->
            // The tier's receipts, as epoch numbers truncated to Long; none for a missing entry.
            data.ledger?.get("${feature.value}_${tier.value}")?.values?.map { it.toLong() } ?: emptyList()
        }
            .buffer(1, BufferOverflow.DROP_OLDEST)
            .shareIn(firebaseScope, SharingStarted.Lazily, 1)
    }

    override suspend fun purchase(tier: PricingTier, units: Long) {
        (apiClient as FirebaseClient).updateSubscriptionLedger(
            subscriptionId,
            PhotoCaptureQuotaFeature.photoCapture,
            tier,
            units
        )
    }
}
