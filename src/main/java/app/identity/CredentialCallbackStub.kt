/*
 * Receives binder transactions for the identity-credential callback interface named in the
 * constructor and turns a code-1 reply into the result of the held TaskCompletionSource.
 * dispatchTransaction reads a Status and then a response parcelable from the incoming Parcel in
 * that order. It then checks the parcel with enforceNoDataAvail and hands both values, with the
 * completion source, to MapCapacity.setTaskResult.
 */
package app.identity

import android.os.Parcel
import app.credentials.ClearRegistryResponse
import app.credentials.CreateCredentialResponse
import app.credentials.CredentialResponse
import app.credentials.ImportCredentialsResponse
import app.credentials.RegistrationResponse
import app.shared.helpers.MapCapacity
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.identity_credentials.zzb
import com.google.android.gms.internal.identity_credentials.zzc
import com.google.android.gms.tasks.TaskCompletionSource

class CredentialCallbackStub(private val source: TaskCompletionSource<Any?>) : zzb("com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks") {

    /**
     * Returns false for any code outside 1 to 5, so the transaction is reported as not handled
     * here.
     */
    override fun dispatchTransaction(code: Int, source: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            1 -> {
                // The Status has to be read before the response because parcel fields come back in
                // the order they were written.
                val status = zzc.zza<Status>(source, Status.CREATOR)
                val payload = zzc.zza<CredentialResponse>(source, CredentialResponse.CREATOR)
                enforceNoDataAvail(source)
                // this.source is the completion source from the constructor; the plain name source
                // here refers to the incoming Parcel parameter, which shadows it.
                MapCapacity.setTaskResult(status, payload, this.source)
                return true
            }
            2 -> {
                val status = zzc.zza<Status>(source, Status.CREATOR)
                val payload = zzc.zza<RegistrationResponse>(source, RegistrationResponse.CREATOR)
                enforceNoDataAvail(source)
                throw UnsupportedOperationException()
            }
            3 -> {
                val status = zzc.zza<Status>(source, Status.CREATOR)
                val payload = zzc.zza<ClearRegistryResponse>(source, ClearRegistryResponse.CREATOR)
                enforceNoDataAvail(source)
                throw UnsupportedOperationException()
            }
            4 -> {
                val status = zzc.zza<Status>(source, Status.CREATOR)
                val payload = zzc.zza<CreateCredentialResponse>(source, CreateCredentialResponse.CREATOR)
                enforceNoDataAvail(source)
                throw UnsupportedOperationException()
            }
            5 -> {
                val status = zzc.zza<Status>(source, Status.CREATOR)
                val payload = zzc.zza<ImportCredentialsResponse>(source, ImportCredentialsResponse.CREATOR)
                enforceNoDataAvail(source)
                throw UnsupportedOperationException()
            }
            else -> {
                return false
            }
        }
    }
}
