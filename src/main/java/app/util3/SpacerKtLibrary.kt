// Out of the build: library bodies that R8 merged into SpacerKt's companion (moved here from
// SpacerKt.kt; nothing in the tree calls them). Sentry's sampling decision, Firebase Auth's
// internal credential mapping (zzaic), a Compose lazy-grid wrapper over invented grid types, Ktor
// byte-channel helpers, and a remember helper over a DisposableHolder that no code describes.
package app.util3

import auth.AuthCredential
import auth.FacebookCredential
import auth.GithubCredential
import auth.GoogleCredential
import auth.OAuthCredential
import auth.PlayGamesCredential
import auth.TwitterCredential
import bytechannels.copyTo
import com.google.android.gms.internal.firebase_auth_api.zzaic
import gestures.FlingBehavior
import gridslots.ColumnSlots
import helpers.LazyGrid
import helpers.closeChannel
import io.ktor.utils.io.F_2
import io.ktor.utils.io.K_2
import io.ktor.utils.io.N_2
import io.sentry.util.i_2
import kotlin.coroutines.cancellation.CancellationException
import layout.Arrangements
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.VerticalArrangement
import lazygrid.GridCells
import lazygrid.GridSlotCache
import lazygrid.GridState
import sampling.SamplingDecision
import app.scope.DisposableHolder
import scrolling.defaultFlingBehavior
        // Fills in a missing sample value from the sample rate and the sampled flag.
        @JvmStatic
        fun SamplingDecision.fillMissingSample(): SamplingDecision = if (sample != null) {
            // The receiver itself is returned, so a decision that already has a sample comes back
            // as the same object.
            this
        } else {
            // Passing null as the value makes sampleValue always generate a new sample here.
            val missingSample = sampleValue(null, sampleRate, sampled)
            // Only the sample changes: sampled, sampleRate, profileSampled and profileSampleRate
            // are copied over in the constructor's order.
            SamplingDecision(sampled, sampleRate, missingSample, profileSampled, profileSampleRate)
        }

        /**
         * The cases are tried in order, so a given value wins even when a rate and a flag are
         * present. At the ends the ranges collapse: rate 0 with sampled true always gives 0, and
         * rate 1 with sampled false always gives (1 - 1) * r + 1 = 1.
         */
        @JvmStatic
        fun sampleValue(
            value: Double?,
            sampleRate: Double?,
            sampleMode: Boolean?,
        ): Double? = when {
            value != null -> value
            // Without a rate or a sampled flag, the raw value from c() is returned unscaled.
            sampleRate == null || sampleMode == null -> i_2.a().c()
            // For r = c() and rate 0.25, r = 0.5 gives 0.125 here and 0.625 in the else branch.
            // For r in [0, 1], sampled results stay at or below the rate and unsampled ones at or
            // above it.
            sampleMode -> sampleRate * i_2.a().c()
            else -> i_2.a().c().let { r -> (1.0 - sampleRate) * r + sampleRate }
        }
        /**
         * Each known credential type becomes one zzaic built by position: id token first, access
         * token or token second, provider id third and tenantId seventh. Twitter puts its secret
         * fifth and Play Games its server auth code sixth. OAuth puts rawNonce fifth and is the
         * only type to fill the eighth and ninth, with its token secret and sign-in method. Any
         * other type throws IllegalArgumentException.
         */
        @JvmStatic
        fun toFirebaseAuthCredential(credential: AuthCredential, tenantId: String?): zzaic {
            return when (credential) {
                is GoogleCredential -> zzaic(credential.idToken, credential.accessToken, "google.com", null, null, null, tenantId, null, null)
                is FacebookCredential -> zzaic(null, credential.accessToken, "facebook.com", null, null, null, tenantId, null, null)
                is TwitterCredential -> zzaic(null, credential.token, "twitter.com", null, credential.secret, null, tenantId, null, null)
                is GithubCredential -> zzaic(null, credential.token, "github.com", null, null, null, tenantId, null, null)
                is PlayGamesCredential -> zzaic(null, null, "playgames.google.com", null, null, credential.serverAuthCode, tenantId, null, null)
                is OAuthCredential -> {
                    // Credentials already built for Firebase are returned as they are. Only
                    // otherwise are they assembled from the fields.
                    credential.firebaseAuthCredentials ?: zzaic(credential.idToken, credential.accessToken, credential.providerId, null, credential.rawNonce, null, tenantId, credential.accessTokenSecret, credential.signInMethod)
                }
                else -> throw IllegalArgumentException("Unsupported credential type.")
            }
        }

        /**
         * With no keys, remember never sees a change, so factory runs once for as long as this
         * call stays in composition, and dispose runs only when it leaves.
         */
        @Composable
        @JvmStatic
        fun rememberDisposable(vararg keys: Any?, factory: () -> DisposableHolder): DisposableHolder {
            // The holder is created once per set of keys. It is disposed when the keys change or
            // it leaves composition, because the effect is keyed on the holder.
            val holder = remember(*keys) { factory() }
            DisposableEffect(holder) {
                onDispose { holder.dispose() }
            }
            return holder
        }

        /**
         * The default state starts at 0 and is saved and restored through GridState.Saver, so it
         * outlives a recreation that goes through saved state.
         */
        @Composable
        @JvmStatic
        fun VerticalGrid(
            columns: GridCells,
            modifier: Modifier = Modifier,
            state: GridState = rememberSaveable(saver = GridState.Saver) { GridState(0) },
            contentPadding: PaddingValues,
            verticalArrangement: VerticalArrangement = Arrangements.Top,
            horizontalArrangement: HorizontalArrangement = Arrangements.Start,
            flingBehavior: FlingBehavior = defaultFlingBehavior(),
            userScrollEnabled: Boolean = true,
            content: (Any?) -> Unit,
        ) {
            // Only the columns and the padding invalidate the cached slots.
            val slotCache = remember(columns, contentPadding) {
                GridSlotCache(ColumnSlots(contentPadding, columns, horizontalArrangement))
            }
            LazyGrid(
                modifier,
                state,
                slotCache,
                contentPadding,
                flingBehavior,
                userScrollEnabled,
                verticalArrangement,
                horizontalArrangement,
                content,
            )
        }

        // The receiver must be an F_2, or the cast throws ClassCastException.
        @JvmStatic
        fun K_2.cancel() {
            (this as F_2).a(CancellationException("Channel has been cancelled"))
        }

        /**
         * A cancellation during the suspended copy also counts as not returning normally, so the
         * channel stays open in that case too.
         */
        @JvmStatic
        suspend fun K_2.copyAndClose(channel: N_2, limit: Long): Long {
            val copied = copyTo(channel, limit)
            // The channel is closed only if the copy returns normally. The count of copied bytes
            // is returned.
            closeChannel(channel)
            return copied
        }

