package app.paywall

import ai.misato.schema.PricingTier
import app.api.FlowSink
import app.firebase.ClientScope
import app.firebase.DecodingFlow
import app.firebase.FirebaseClient
import app.firestore.snapshots
import app.jobs.CombineFlow
import app.schema.PhotoCaptureQuotaFeature
import app.schema.SubscriptionData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.shareIn

class SubscriptionRepositoryImpl(
    val apiClient: FlowSink,
    val subscriptionId: String
) : PricingStore {

    override fun observeTier(tier: PricingTier): Flow<*> {
        val feature = PhotoCaptureQuotaFeature.photoCapture
        // The cast requires apiClient to be a FirebaseClient at runtime; any other FlowSink throws
        // ClassCastException.
        val document = (apiClient as FirebaseClient)
            .firestore
            .document("/subscription/$subscriptionId")

        val decodedFlow = DecodingFlow(document.snapshots(), SubscriptionData.Companion, 0)

        // With a buffer of one that drops the oldest item, a slow collector sees only the latest
        // snapshot.
        val subscriptionFlow = decodedFlow.buffer(1, BufferOverflow.DROP_OLDEST)

        // Each call builds a new shared flow. With Lazily, it subscribes on the first collector
        // and stays active in ClientScope after that, replaying the last value.
        return CombineFlow(subscriptionFlow, tier)
            .buffer(1, BufferOverflow.DROP_OLDEST)
            .shareIn(ClientScope.scope, SharingStarted.Lazily, 1)
    }

    /**
     * Always uses the photoCapture feature, whatever the tier.
     */
    override suspend fun subscribe(tier: PricingTier, units: Long) {
        (apiClient as FirebaseClient).subscribe(
            subscriptionId,
            PhotoCaptureQuotaFeature.photoCapture,
            tier,
            units
        )
    }
}
