// Stand-in for Google Play services' credential provider (androidx.credentials:
// credentials-play-services-auth with Sign in with Google), which needs Play services on the
// device. Credential Manager finds it through the manifest, as it finds the real one; it answers
// a Google ID token request with the device's Google account ([account]), as if the user had
// picked it in the sheet. Saving and clearing credentials succeed and keep nothing.
package androidx.credentials.playservices

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.StubJwt
import java.util.concurrent.Executor

class CredentialProviderPlayServicesImpl(private val context: Context) : CredentialProvider {
    /** The Google account signed in on the device: its subject id, email and name. */
    data class Account(val subject: String, val email: String, val displayName: String?)

    /**
     * Always true in this stub; the real provider answers from whether Google Play services is
     * available on the device.
     */
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val google = account
        val audience = request.credentialOptions.firstNotNullOfOrNull {
            when (it) {
                is GetGoogleIdOption -> it.serverClientId
                is GetSignInWithGoogleOption -> it.serverClientId
                else -> null
            }
        }
        executor.execute {
            if (audience == null || google == null) {
                callback.onError(NoCredentialException("No Google account on this device"))
            } else {
                val idToken = StubJwt.unsigned(
                    mapOf("iss" to "https://accounts.google.com", "aud" to audience, "sub" to google.subject,
                        "email" to google.email, "email_verified" to true, "name" to google.displayName),
                )
                val credential = GoogleIdTokenCredential(google.email, idToken, google.displayName, null, null, null, null)
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        // Every create request fails here, unlike the real provider, which saves passwords and
        // passkeys through Play services.
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Saving credentials is not supported")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        /** The device's Google account; null when none is signed in. */
        @JvmStatic
        var account: Account? = Account("104593816200000000001", "google-user@gmail.com", "Google User")
    }
}

/** The manifest entry that names the provider to Credential Manager; it is never bound. */
class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
