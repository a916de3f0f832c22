/*
 * Declares the backend operations that signed-in app code calls. They cover account lookups, a
 * per-tier limits flow, writes to albums, profile, captures, scenes, folders and the subscription
 * ledger, a capture processing call and an image upload. Every member except the limits flow
 * suspends, so callers need a coroutine. The limits flow is a SharedFlow, which never completes,
 * so its collector runs until its coroutine is cancelled.
 */
package client

import ai.misato.schema.Capture
import ai.misato.schema.FolderInfo
import ai.misato.schema.PricingTier
import ai.misato.schema.Scene
import app.schema.Access
import app.schema.CapturePrivacyModel
import app.schema.CaptureSession
import app.schema.LinearDisplayUnits
import app.schema.ObjectCaptureOptions
import app.schema.PublicProfileInfo
import app.schema.SharedAccess
import app.schema.QuotaFeature
import app.schema.Visibility
import java.io.File
import kotlinx.coroutines.flow.SharedFlow

/**
 * A signed-in user's backend: lookups and the writes of their documents (albums, captures, scenes,
 * folders, profile, subscription ledger) and the server calls. app.firebase.FirebaseClient is it.
 */
interface FlowSink {
    /**
     * The nullable result allows for a name that has no account, so callers must handle null.
     */
    suspend fun lookupAccountIdByUsername(name: String): String?
    fun pricingTierLimitsFlow(tier: PricingTier): SharedFlow<Any?>
    suspend fun accountInfoFlow(accountId: String): Any
    suspend fun accountInfoByIdFlow(accountId: String): Any

    suspend fun removeCapturesFromAlbum(albumId: String, captureIds: List<String>)
    /**
     * Album ids come as a List but captures as an ArrayList. deleteAlbums and deleteScenes below
     * also require an ArrayList, so a plain List must be copied first.
     */
    suspend fun putAlbumCaptures(albumIds: List<String>, captures: ArrayList<Capture>)
    suspend fun removeContentFromAlbum(albumId: String, sceneIds: List<String>)
    suspend fun putAlbumScenes(albumIds: List<String>, scenes: List<Scene>)
    suspend fun deleteAlbums(albumIds: ArrayList<String>)
    suspend fun createAlbum(id: String, name: String, description: String?)
    suspend fun updateAlbum(
        albumId: String,
        visibility: Visibility?,
        access: Access?,
        accountsShared: Map<String, PublicProfileInfo>?,
        invitedEmails: SharedAccess?,
    )

    suspend fun updateProfile(
        username: String?,
        picture: String?,
        bio: String?,
        link: String?,
        linearUnits: LinearDisplayUnits?,
        employee: Boolean?,
    )

    suspend fun deleteCaptures(captureIds: List<String>)
    suspend fun createCapture(id: String, name: String, session: CaptureSession)
    /**
     * Every field except the id is nullable, and the implementation decides what a null does.
     */
    suspend fun updateCapture(
        id: String,
        name: String?,
        session: CaptureSession?,
        visibility: Visibility?,
        publishedAt: Double?,
        privacy: CapturePrivacyModel?,
        access: Access?,
        accountsShared: Map<String, PublicProfileInfo>?,
        invitedEmails: SharedAccess?,
        folder: FolderInfo?,
    )

    suspend fun deleteScenes(sceneIds: ArrayList<String>)
    suspend fun updateScene(
        id: String,
        visibility: Visibility?,
        access: Access?,
        accountsShared: Map<String, PublicProfileInfo>?,
        invitedEmails: SharedAccess?,
    )

    suspend fun updateFolder(id: String, name: String?, description: String?, folder: FolderInfo?)
    /**
     * The change is given as a Long count of seconds for one quota feature and pricing tier.
     */
    suspend fun updateSubscriptionLedger(id: String, source: QuotaFeature, tier: PricingTier, deltaSeconds: Long)
    suspend fun callProcessCapture(captureId: String, options: ObjectCaptureOptions)
    suspend fun uploadAccountImage(file: File): String
}
