/*
 * Obtains a Google ID token credential for the current activity through Credential Manager and
 * reports each outcome to Crashlytics and the analytics logger. getGoogleCredential resolves the
 * activity and web client ID, then calls requestGoogleIdToken, which tries a Google ID option
 * first and falls back to the Sign in with Google option only when no credential is found. The
 * response becomes a GoogleIdTokenCredential, rebuilt from a CustomCredential's bundle when
 * needed. Request failures are logged and rethrown, while a missing activity or an unsupported
 * credential type yields null.
 */
package app.misato.session

import ai.misato.R
import ai.misato.react.ReactSwitchFunction
import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.delegates.PropertyDelegate
import util.getCurrentActivity

/**
 * Each Context exposes its CredentialManager through this delegated property, so
 * requestGoogleIdToken reads it from the activity.
 */
private val Context.credentialManager: CredentialManager
    by PropertyDelegate(ReactSwitchFunction(13))

/**
 * Returns the first successful getCredential response. Only a NoCredentialException from the first
 * attempt triggers the fallback; any other exception, and any exception from the second attempt,
 * propagates to the caller.
 */
suspend fun requestGoogleIdToken(
    activity: Activity,
    serverClientId: String,
): GetCredentialResponse {
    val credentialManager = activity.credentialManager

    // Try Google ID first.
    try {
        val googleIdOption = GetGoogleIdOption.Builder()
            .setServerClientId(serverClientId)
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        // A successful return here skips the fallback request entirely.
        return credentialManager.getCredential(
            context = activity,
            request = request,
        )
    } catch (e: NoCredentialException) {
        Log.i(
            "GoogleSignIn",
            "NoCredential for GetGoogleIdOption; falling back to GetSignInWithGoogleOption (reason: ${e.message})",
        )
    }

    // Fall back to the Sign in with Google option.
    val signInOption = GetSignInWithGoogleOption.Builder(serverClientId).build()
    // The fallback request carries only the Sign in with Google option, built with the same server
    // client ID as the first attempt.
    val request = GetCredentialRequest.Builder()
        .addCredentialOption(signInOption)
        .build()
    return credentialManager.getCredential(
        context = activity,
        request = request,
    )
}

/** Writes a sign-in outcome to the Crashlytics log. */
fun logAuthEvent(result: String) {
    FirebaseCrashlytics.getInstance().log(result)
}

suspend fun getGoogleCredential(context: Context): GoogleIdTokenCredential? {
    val activity = context.getCurrentActivity()
    // Without an activity no credential selector can be shown, so the event is reported to logcat,
    // analytics and Crashlytics and null is returned instead of throwing.
    if (activity == null) {
        logAuthEvent("failure_no_activity")
        Log.e("GoogleSignIn", "No current activity available for credential selector", null)
        val bundle = Bundle()
        bundle.putString("tag", "GoogleSignIn")
        bundle.putString("message", "No current activity available for credential selector")
        AnalyticsLogger.getInstance().log(bundle, "ERROR")
        FirebaseCrashlytics.getInstance().recordException(Exception("GoogleSignIn"))
        return null
    }
    // The web client ID from resources serves as the server client ID for both credential options.
    val googleWebClientId = activity.getString(R.string.default_web_client_id)
    val response = try {
        requestGoogleIdToken(activity, googleWebClientId)
    } catch (e: Throwable) {
        // Report the failure with device details before rethrowing.
        logAuthEvent("failure")
        // Credential Manager failures are reported with their error type, error message and the
        // device manufacturer, model, SDK level and release; any other throwable gets a generic
        // message.
        if (e is GetCredentialException) {
            val errorType = e.type
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val sdk = Build.VERSION.SDK_INT
            val release = Build.VERSION.RELEASE
            val msg = "CredentialManager getCredential failed type=$errorType " +
                "message=${e.errorMessage} Device: $manufacturer $model, SDK: $sdk, Release: $release"
            Log.e("GoogleSignIn", msg, e)
            val bundle = Bundle()
            bundle.putString("tag", "GoogleSignIn")
            bundle.putString("message", msg)
            AnalyticsLogger.getInstance().log(bundle, "ERROR")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("GoogleSignIn", "getGoogleCredential failed", e)
            val bundle = Bundle()
            bundle.putString("tag", "GoogleSignIn")
            bundle.putString("message", "getGoogleCredential failed")
            AnalyticsLogger.getInstance().log(bundle, "ERROR")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Because Throwable is caught, coroutine cancellation is also logged as a failure before
        // it is rethrown here.
        throw e
    }
    // A typed GoogleIdTokenCredential is returned as is, a CustomCredential is converted from its
    // data bundle, and any other type returns null.
    return when (val googleCredential = response.credential) {
        is GoogleIdTokenCredential -> {
            logAuthEvent("success")
            googleCredential
        }
        is CustomCredential -> {
            // Rebuild the Google ID token credential from the custom credential's data bundle.
            val data: Bundle = googleCredential.data
            // id and idToken are required, so a missing one makes !! throw. That error, like any
            // other exception while reading the bundle, is wrapped in
            // GoogleIdTokenParsingException. The remaining fields may be null.
            val idCredential = try {
                val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // From API 33 (TIRAMISU) the typed getParcelable overload is used; older versions
                // fall back to the deprecated untyped call.
                val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable(
                        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                        Uri::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                }
                val phoneNumber =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                GoogleIdTokenCredential(
                    id = id!!,
                    idToken = idToken!!,
                    displayName = displayName,
                    familyName = familyName,
                    givenName = givenName,
                    profilePictureUri = profilePictureUri,
                    phoneNumber = phoneNumber,
                )
            } catch (e: Exception) {
                throw GoogleIdTokenParsingException(e)
            }
            logAuthEvent("success")
            idCredential
        }
        else -> {
            // Unsupported types are reported to all three sinks and return null rather than
            // throwing, matching the missing-activity result.
            logAuthEvent("unsupported_credential")
            val msg = "Unsupported credential type: ${googleCredential.javaClass.name}"
            Log.e("GoogleSignIn", msg, null)
            val bundle = Bundle()
            bundle.putString("tag", "GoogleSignIn")
            bundle.putString("message", msg)
            AnalyticsLogger.getInstance().log(bundle, "ERROR")
            FirebaseCrashlytics.getInstance().recordException(Exception("GoogleSignIn"))
            null
        }
    }
}
