/*
 * Base class for custom credential request options. It passes every argument to
 * CredentialOptionBase unchanged and rejects a priority of exactly 100 when constructed.
 */
package app.credentials

import android.os.Bundle

abstract class CredentialOption(
    requestData: Bundle?,
    candidateQueryData: Bundle?,
    isSystemProviderRequired: Boolean,
    allowedProviders: Set<String>,
    priority: Int
) : CredentialOptionBase(
    requestData,
    candidateQueryData,
    isSystemProviderRequired,
    allowedProviders,
    priority
) {
    init {
        // Only the exact value 100 is rejected, so 99 or 101 pass.
        if (priority == 100) throw IllegalArgumentException("Custom types should not have passkey level priority.")
    }
}
