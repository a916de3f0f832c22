/*
 * Keeps one signed-in user's Firestore and Realtime Database data in step with the app and sends
 * that user's changes back. Listeners on the user's account, user, capture, album, scene and
 * folder documents become shared flows that replay their latest value. Write methods collect
 * changed fields in an Upsert from newWrite and pass it to writeDocument, which adds owner and
 * sharing fields to new documents before calling set or update. The HTTP calls send the user's ID
 * token as a bearer token, and the upload calls pass files on to TransferManager.
 */
package app.firebase

import app.misato.session.PolyUser
import ai.misato.client.firebase.ObjectCaptureOptionsDto
import ai.misato.client.firebase.UploadAccountImageResponse
import ai.misato.client.firebase.UploadCaptureSessionResponse
import ai.misato.utilities.ProgressInfo
import ai.misato.client.firebase.UserAccountToPublicProfile
import ai.misato.schema.Album
import ai.misato.schema.Capture
import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import ai.misato.schema.PricingTier
import ai.misato.schema.Scene
import ai.misato.utilities.TransferManager
import analytics.AnalyticsLogger
import android.util.Log
import androidx.core.os.bundleOf
import client.FlowSink
import codec.decodeFirebaseValue
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.snapshots
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.snapshots
import app.location.HttpClients
import core.NotFoundException
import errors.DecodingException
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import app.schema.Access
import app.schema.PublicProfileInfo
import app.schema.AlbumItemInfoData
import app.schema.SceneSource
import app.schema.CaptureSession
import app.schema.UserTrackingInfoModel
import app.schema.ValueEncoder
import app.schema.InheritedAccess
import app.schema.SharedAccess
import app.schema.LinearDisplayUnits
import app.schema.ObjectCaptureOptions
import app.schema.CapturePrivacyModel
import app.schema.QuotaFeature
import app.schema.UserAccount
import app.schema.UserDocData
import app.schema.Visibility
import app.schema.VisibilityPrivate
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import sharing.isOwnedBy

/**
 * Each instance is tied to one user: every query, document path and token below is built from
 * user, so signing in as another user needs a new instance.
 */
class FirebaseClient(val user: PolyUser) : FlowSink {
	val transferManager: TransferManager = TransferManager.shared
	val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
	val database: FirebaseDatabase = FirebaseDatabase.getInstance()

	// flows
	val accountFlow: SharedFlow<UserAccount?> = firestore.document("/account/${user.id}").snapshots()
		.map { snapshot -> snapshot.data?.let { decodeFirebaseValue(UserAccount.serializer(), it) } }
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	/**
	 * Built the same way as accountFlow, from the user's document in the user collection instead
	 * of the account.
	 */
	val userDocFlow: SharedFlow<UserDocData?> = firestore.document("/user/${user.id}").snapshots()
		.map { snapshot -> snapshot.data?.let { decodeFirebaseValue(UserDocData.serializer(), it) } }
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	// captures owned by the account, plus those shared with it directly
	val captureFlow: SharedFlow<List<Capture>> = combine(
		firestore.collection("/capture").whereEqualTo(FieldPath.of("account", "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Capture.serializer(), it) } } },
		firestore.collection("/capture").whereEqualTo(FieldPath.of("accountsShared", user.id, "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Capture.serializer(), it) } } }
	) { owned, shared -> owned + shared }
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	// captures shared with the account through a parent
	val sharedCaptureFlow: SharedFlow<List<Capture>> = firestore.collection("/capture")
		.whereEqualTo(FieldPath.of("inheritedAccountsShared", user.id, "id"), user.id).snapshots()
		.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Capture.serializer(), it) } } }
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	val albumFlow: SharedFlow<List<Album>> = combine(
		firestore.collection("/album").whereEqualTo(FieldPath.of("account", "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Album.serializer(), it) } } },
		firestore.collection("/album").whereEqualTo(FieldPath.of("accountsShared", user.id, "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Album.serializer(), it) } } }
	) { owned, shared -> owned + shared }
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	/**
	 * Scenes and folders join three queries (owned, shared directly, inherited), whereas albums
	 * join only two. With three queries, the list is rebuilt whenever any one of them emits.
	 */
	val sceneFlow: SharedFlow<List<Scene>> = combine(
		firestore.collection("/scene").whereEqualTo(FieldPath.of("account", "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Scene.serializer(), it) } } },
		firestore.collection("/scene").whereEqualTo(FieldPath.of("accountsShared", user.id, "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Scene.serializer(), it) } } },
		firestore.collection("/scene").whereEqualTo(FieldPath.of("inheritedAccountsShared", user.id, "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Scene.serializer(), it) } } }
	) { owned, shared, inherited -> owned + shared + inherited }
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	val folderFlow: SharedFlow<List<Folder>> = combine(
		firestore.collection("/folder").whereEqualTo(FieldPath.of("account", "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Folder.serializer(), it) } } },
		firestore.collection("/folder").whereEqualTo(FieldPath.of("accountsShared", user.id, "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Folder.serializer(), it) } } },
		firestore.collection("/folder").whereEqualTo(FieldPath.of("inheritedAccountsShared", user.id, "id"), user.id).snapshots()
			.map { snapshot -> snapshot.documents.mapNotNull { document -> document.data?.let { decodeFirebaseValue(Folder.serializer(), it) } } }
	) { owned, shared, inherited -> owned + shared + inherited }
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	/**
	 * Values come from the Realtime Database, not Firestore. filterNotNull means nothing is
	 * emitted while the node is absent, so collectors wait until saves exist.
	 */
	val saveFlow: SharedFlow<Any> = database.getReference("/account/${user.id}/saves/capture").snapshots
		.map { snapshot -> snapshot.value }
		.filterNotNull()
		.buffer(1, BufferOverflow.DROP_OLDEST)
		.shareIn(firebaseScope, SharingStarted.Lazily, 1)

	// public lookup
	override suspend fun lookupAccountIdByUsername(name: String): String? {
		// Every failure returns null: a missing node, a value that won't decode as a String, and
		// any read error. The NotFoundException and DecodingException thrown inside are caught by
		// the outer catch.
		try {
			// Usernames are looked up by the raw name given. The node is keyed by the lowercase
			// name, so the caller must pass the name already lowercased.
			val snapshot = database.getReference("/account-lowercase-name/$name").get().await()
			if (!snapshot.exists()) {
				throw NotFoundException()
			}
			val accountId = try {
				decodeFirebaseValue(String.serializer(), snapshot.value)
			} catch (e: Throwable) {
				throw DecodingException(4)
			}
			return accountId
		} catch (e: Throwable) {
			return null
		}
	}

	/**
	 * Each call builds a new shared flow with its own listener. It emits null while the tier's
	 * config node is missing.
	 */
	override fun pricingTierLimitsFlow(tier: PricingTier): SharedFlow<Any?> {
		val reference = database.getReference("/config/pricingTierLimits/${tier.value}")
		return reference.snapshots
			.map { snapshot -> snapshot.value }
			.buffer(1, BufferOverflow.DROP_OLDEST)
			.shareIn(firebaseScope, SharingStarted.Lazily, 1)
	}

	/**
	 * Returns a single value, not a flow. first() suspends until the info node holds a non-null
	 * value. Once first() returns, WhileSubscribed has no subscribers left, so the listener stops.
	 */
	override suspend fun accountInfoFlow(accountId: String): Any {
		val reference = database.getReference("/account/$accountId/info")
		val infoFlow = reference.snapshots
			.map { snapshot -> snapshot.value }
			.buffer(1, BufferOverflow.DROP_OLDEST)
			.shareIn(firebaseScope, SharingStarted.WhileSubscribed(), 1)
		return infoFlow.filterNotNull().first()
	}

	/**
	 * Same one-shot read as accountInfoFlow, from the account-info node keyed by id instead of the
	 * account's own info child.
	 */
	override suspend fun accountInfoByIdFlow(accountId: String): Any {
		val reference = database.getReference("/account-info/$accountId")
		val infoFlow = reference.snapshots
			.map { snapshot -> snapshot.value }
			.buffer(1, BufferOverflow.DROP_OLDEST)
			.shareIn(firebaseScope, SharingStarted.WhileSubscribed(), 1)
		return infoFlow.filterNotNull().first()
	}

	// album
	override suspend fun removeCapturesFromAlbum(albumId: String, captureIds: List<String>) {
		// Each "captures.<id>" key is a dotted field path. In an update it reaches into the
		// captures map, and FieldValue.delete() removes just that entry, leaving the others.
		val write = newWrite(UpsertOperation.Update)
		for (id in captureIds) {
			write.fields["captures.$id"] = FieldValue.delete()
		}
		val ref = firestore.document("/album/$albumId")
		writeDocument(ref, write)
	}

	/**
	 * Albums are written one after another, each in its own update. If one update fails, the
	 * albums already written keep their change and the rest are not touched.
	 */
	override suspend fun putAlbumCaptures(albumIds: List<String>, captures: ArrayList<Capture>) {
		for (albumId in albumIds) {
			val write = newWrite(UpsertOperation.Update)
			for (capture in captures) {
				val key = "captures.".plus(capture.id)
				encodeValue(isOwnedBy(capture, user.id))?.let { write.fields[key] = it }
			}
			// This calls update directly instead of writeDocument, with the same effect for an
			// Update write. The album must already exist, because Firestore's update fails on a
			// missing document.
			firestore.document("/album/$albumId").update(write.fields).await()
		}
	}

	override suspend fun removeContentFromAlbum(albumId: String, sceneIds: List<String>) {
		val write = newWrite(UpsertOperation.Update)
		for (id in sceneIds) {
			write.fields["content.$id"] = FieldValue.delete()
		}
		val ref = firestore.document("/album/$albumId")
		writeDocument(ref, write)
	}

	/**
	 * Like putAlbumCaptures, but each "content.<id>" entry is an AlbumItemInfoData that records
	 * the scene source along with whether the user owns the scene.
	 */
	override suspend fun putAlbumScenes(albumIds: List<String>, scenes: List<Scene>) {
		for (albumId in albumIds) {
			val write = newWrite(UpsertOperation.Update)
			for (scene in scenes) {
				val key = "content.".plus(scene.id)
				val entry = AlbumItemInfoData(SceneSource.INSTANCE, isOwnedBy(scene, user.id))
				encodeValue(entry)?.let { write.fields[key] = it }
			}
			firestore.document("/album/$albumId").update(write.fields).await()
		}
	}

	/**
	 * Deletes run one at a time. A failure stops the loop, so the albums after it stay.
	 */
	override suspend fun deleteAlbums(albumIds: ArrayList<String>) {
		for (id in albumIds) {
			firestore.document("/album/$id")
				.delete()
				.await()
		}
	}

	override suspend fun createAlbum(
		id: String,
		name: String,
		description: String?
	) {
		// With isNew true, writeDocument adds the owner account, access and empty sharing fields
		// before set creates the document.
		val ref = firestore.document("/album/$id")
		val write = newWrite(UpsertOperation.Create)
		encodeValue(id)?.let { write.fields["id"] = it }
		encodeValue(name)?.let { write.fields["name"] = it }
		if (description != null) {
			encodeValue(description)?.let { write.fields["description"] = it }
		}
		// The explicit type argument makes encodeValue use Visibility's serializer rather than the
		// serializer of VisibilityPrivate's own class.
		encodeValue<Visibility>(VisibilityPrivate.instance)?.let { write.fields["visibility"] = it }
		writeDocument(ref, write, true)
	}

	override suspend fun updateAlbum(
		albumId: String,
		visibility: Visibility?,
		access: Access?,
		accountsShared: Map<String, PublicProfileInfo>?,
		invitedEmails: SharedAccess?
	) {
		// Only non-null arguments become fields, so a null argument leaves that stored field as it
		// is.
		val write = newWrite(UpsertOperation.Update)
		if (visibility != null) {
			encodeValue(visibility)?.let { write.fields["visibility"] = it }
		}
		if (access != null) {
			encodeValue(access)?.let { write.fields["access"] = it }
		}
		if (invitedEmails != null) {
			encodeValue(invitedEmails)?.let { write.fields["invitedEmails"] = it }
		}
		// accountsShared is written as one top-level map, so it replaces the stored map whole. An
		// empty map removes all direct shares, and entries that encode to null are dropped.
		if (accountsShared != null) {
			val encoded = LinkedHashMap<String, Any>()
			for ((key, value) in accountsShared) {
				encodeValue(value)?.let { encoded[key] = it }
			}
			write.fields["accountsShared"] = encoded
		}
		val ref = firestore.document("/album/$albumId")
		writeDocument(ref, write)
	}

	// profile
	override suspend fun updateProfile(
		username: String?,
		picture: String?,
		bio: String?,
		link: String?,
		linearUnits: LinearDisplayUnits?,
		employee: Boolean?
	) {
		// Writes to the user's own account document, so accountFlow receives the change through
		// its listener and emits the updated account.
		val ref = firestore.document("/account/${user.id}")
		val write = newWrite(UpsertOperation.Update)
		if (username != null) {
			encodeValue(username)?.let { write.fields["username"] = it }
		}
		if (picture != null) {
			encodeValue(picture)?.let { write.fields["picture"] = it }
		}
		if (bio != null) {
			encodeValue(bio)?.let { write.fields["bio"] = it }
		}
		if (link != null) {
			encodeValue(link)?.let { write.fields["link"] = it }
		}
		if (linearUnits != null) {
			encodeValue(linearUnits)?.let { write.fields["linearUnits"] = it }
		}
		if (employee != null) {
			encodeValue(employee)?.let { write.fields["employee"] = it }
		}
		writeDocument(ref, write)
	}

	// capture
	override suspend fun deleteCaptures(captureIds: List<String>) {
		// Sequential deletes, like deleteAlbums: the first failure leaves the remaining captures
		// in place.
		for (id in captureIds) {
			firestore.document("/capture/$id")
				.delete()
				.await()
		}
	}

	override suspend fun createCapture(
		id: String,
		name: String,
		session: CaptureSession
	) {
		// New captures start private, with both CapturePrivacyModel flags set to true. The owner
		// and access fields come from writeDocument.
		val write = newWrite(UpsertOperation.Create)
		encodeValue(id)?.let { write.fields["id"] = it }
		encodeValue(name)?.let { write.fields["name"] = it }
		encodeValue(session)?.let { write.fields["session"] = it }
		encodeValue<Visibility>(VisibilityPrivate.instance)?.let { write.fields["visibility"] = it }
		encodeValue(CapturePrivacyModel(true, true))?.let { write.fields["privacy"] = it }
		val ref = firestore.document("/capture/$id")
		writeDocument(ref, write, true)
	}

	override suspend fun updateCapture(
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
	) {
		// Field by field as in updateAlbum, with the folder info also written when given.
		val write = newWrite(UpsertOperation.Update)
		if (name != null) {
			encodeValue(name)?.let { write.fields["name"] = it }
		}
		if (session != null) {
			encodeValue(session)?.let { write.fields["session"] = it }
		}
		if (visibility != null) {
			encodeValue(visibility)?.let { write.fields["visibility"] = it }
		}
		if (publishedAt != null) {
			encodeValue(publishedAt)?.let { write.fields["publishedAt"] = it }
		}
		if (privacy != null) {
			encodeValue(privacy)?.let { write.fields["privacy"] = it }
		}
		if (access != null) {
			encodeValue(access)?.let { write.fields["access"] = it }
		}
		if (invitedEmails != null) {
			encodeValue(invitedEmails)?.let { write.fields["invitedEmails"] = it }
		}
		if (folder != null) {
			encodeValue(folder)?.let { write.fields["folder"] = it }
		}
		if (accountsShared != null) {
			val encoded = LinkedHashMap<String, Any>()
			for ((key, value) in accountsShared) {
				encodeValue(value)?.let { encoded[key] = it }
			}
			write.fields["accountsShared"] = encoded
		}
		val ref = firestore.document("/capture/$id")
		writeDocument(ref, write)
	}

	// scene
	override suspend fun deleteScenes(sceneIds: ArrayList<String>) {
		for (id in sceneIds) {
			firestore.document("/scene/$id")
				.delete()
				.await()
		}
	}

	/**
	 * Same partial-update rules as updateAlbum, applied to the scene document.
	 */
	override suspend fun updateScene(
		id: String,
		visibility: Visibility?,
		access: Access?,
		accountsShared: Map<String, PublicProfileInfo>?,
		invitedEmails: SharedAccess?
	) {
		val write = newWrite(UpsertOperation.Update)
		if (visibility != null) {
			encodeValue(visibility)?.let { write.fields["visibility"] = it }
		}
		if (access != null) {
			encodeValue(access)?.let { write.fields["access"] = it }
		}
		if (invitedEmails != null) {
			encodeValue(invitedEmails)?.let { write.fields["invitedEmails"] = it }
		}
		if (accountsShared != null) {
			val encoded = LinkedHashMap<String, Any>()
			for ((key, value) in accountsShared) {
				encodeValue(value)?.let { encoded[key] = it }
			}
			write.fields["accountsShared"] = encoded
		}
		val ref = firestore.document("/scene/$id")
		writeDocument(ref, write)
	}

	// folder
	/** A new folder document in [folder] (the parent) of [workspace], owned by the user. */
	suspend fun createFolder(id: String, name: String, description: String?, folder: FolderInfo, workspace: app.schema.WorkspaceId) {
		// Not an override, unlike the other writers. It also stores the workspace and the parent
		// folder info.
		val write = newWrite(UpsertOperation.Create)
		encodeValue(id)?.let { write.fields["id"] = it }
		encodeValue(name)?.let { write.fields["name"] = it }
		if (description != null) {
			encodeValue(description)?.let { write.fields["description"] = it }
		}
		encodeValue(folder)?.let { write.fields["folder"] = it }
		encodeValue(workspace)?.let { write.fields["workspace"] = it }
		// A subfolder ("type" names its variant and its folder type), private like a new album.
		write.fields["type"] = "sub"
		encodeValue<Visibility>(VisibilityPrivate.instance)?.let { write.fields["visibility"] = it }
		writeDocument(firestore.document("/folder/$id"), write, true)
	}

	override suspend fun updateFolder(
		id: String,
		name: String?,
		description: String?,
		folder: FolderInfo?
	) {
		// Only fields given as non-null change, and the folder document must already exist.
		val write = newWrite(UpsertOperation.Update)
		if (name != null) {
			encodeValue(name)?.let { write.fields["name"] = it }
		}
		if (description != null) {
			encodeValue(description)?.let { write.fields["description"] = it }
		}
		if (folder != null) {
			encodeValue(folder)?.let { write.fields["folder"] = it }
		}
		val ref = firestore.document("/folder/$id")
		writeDocument(ref, write)
	}

	// billing
	override suspend fun updateSubscriptionLedger(
		id: String,
		source: QuotaFeature,
		tier: PricingTier,
		deltaSeconds: Long
	) {
		// The write is an update, so the subscription document must already exist.
		val ref = firestore.document("/subscription/$id")
		val write = newWrite(UpsertOperation.Update)
		// the ledger entry key carries the value itself after ".T"
		val key = "ledger.${source.value}_${tier.value}.T$deltaSeconds"
		encodeValue(deltaSeconds)?.let { write.fields[key] = it }
		writeDocument(ref, write)
	}

	// captureRemote
	override suspend fun callProcessCapture(
		captureId: String,
		options: ObjectCaptureOptions
	) {
		val method = HttpMethod.Post
		val path = "/api/capture/$captureId/process"
		// Nullable enum-like options are sent as their raw values or null. Numeric and boolean
		// options pass through unchanged.
		val body = ObjectCaptureOptionsDto(
			options.sampleOrdering?.rawValue,
			options.maxImageDimension,
			options.numKeyframes,
			options.videoKeyframeFPS,
			options.detail?.value,
			options.objectMasking,
			options.featureSensitivity?.value
		)
		// A slash is inserted only when path lacks a leading one, so the host and path are joined
		// with exactly one slash.
		val url = "https://app.example" + (if (path.startsWith("/")) "" else "/") + path
		val token = user.getIdToken()?.token
		val client = HttpClients.client
		val builder = HttpRequestBuilder()
		builder.url(url)
		builder.method = method
		builder.header("Authorization", "Bearer $token")
		builder.setBody<Any>(body)
		builder.contentType(ContentType.Application.Json)
		// The response is read and then discarded. The call only waits for the server to reply.
		client.request(builder).body<HttpResponse>()
	}

	/**
	 * Works in two steps: the server first returns an upload URL and a download URL, then the file
	 * is PUT to the upload URL.
	 */
	override suspend fun uploadAccountImage(file: File): String {
		val method = HttpMethod.Post
		val url = "https://app.example" + (if ("/api/account/image".startsWith("/")) "" else "/") + "/api/account/image"
		val token = user.getIdToken()?.token
		val client = HttpClients.client
		val builder = HttpRequestBuilder()
		builder.url(url)
		builder.method = method
		builder.header("Authorization", "Bearer $token")
		val response = client.request(builder).body<UploadAccountImageResponse>()
		// The upload URL is given the public-read ACL header.
		val headers = mapOf("x-amz-acl" to "public-read")
		// The empty collect drains the progress flow, so the method returns only after the
		// transfer finishes.
		transferManager.upload(HttpMethod.Put, file, response.uploadUrl, headers)
			.collect { }
		// The caller receives the download URL, which can then be stored, for example through
		// updateProfile's picture argument.
		return response.downloadUrl
	}

	// The capture's zip goes to the session URL that the server gives for it; the flow reports the
	// upload's progress.
	fun uploadCaptureFile(captureId: String, file: File): Flow<ProgressInfo> = flow {
		// The flow is cold: nothing is requested until it is collected, and each collection asks
		// for a new session and uploads the file again.
		val url = "https://app.example/api/capture/$captureId/session"
		val token = user.getIdToken()?.token
		val builder = HttpRequestBuilder()
		builder.url(url)
		builder.method = HttpMethod.Post
		builder.header("Authorization", "Bearer $token")
		val response = HttpClients.client.request(builder).body<UploadCaptureSessionResponse>()
		// Progress from TransferManager is passed straight through to the collector. The upload is
		// sent with no extra headers.
		emitAll(transferManager.upload(HttpMethod.Put, file, response.session, emptyMap()))
	}

	// utils

	// New documents also get the owner's account, full access for it and empty sharing data.
	suspend fun writeDocument(ref: DocumentReference, write: Upsert, isNew: Boolean = false) {
		// For a new document this suspends until accountFlow yields an account that maps to a
		// public profile. A user whose account document is missing waits here.
		if (isNew) {
			val account = accountFlow.mapNotNull { it?.let(UserAccountToPublicProfile) }.first()
			encodeValue(account)?.let { write.fields["account"] = it }
			val accountId = account.id
			// The owner's id is placed in all three access lists.
			encodeValue(Access(listOf(accountId), listOf(accountId), listOf(accountId)))?.let { write.fields["access"] = it }
			encodeValue(SharedAccess(emptyList(), emptyList()))?.let { write.fields["invitedEmails"] = it }
			val fields = write.fields
			// Empty maps are stored directly because they need no encoding. This gives the sharing
			// queries in the flows above a map to look into.
			fields["accountsShared"] = LinkedHashMap<String, Any>()
			encodeValue(InheritedAccess(emptyList(), emptyList(), emptyList()))?.let { fields["inheritedAccess"] = it }
			fields["inheritedAccountsShared"] = LinkedHashMap<String, Any>()
		}
		when (write.operation) {
			// set writes the whole field map, replacing any existing document with the same id.
			// update changes only the listed fields and fails if the document is missing.
			UpsertOperation.Create -> ref.set(write.fields).await()
			UpsertOperation.Update -> ref.update(write.fields).await()
		}
	}

	/**
	 * firstOrNull waits for the first replayed account. The shared flow never completes, so this
	 * returns only after the account listener emits. A missing account gives a null username
	 * rather than an error.
	 */
	suspend fun newWrite(mode: UpsertOperation): Upsert {
		val username = accountFlow.map { it?.username }.firstOrNull()
		return Upsert(mode, UserTrackingInfoModel(user.id, username), null)
	}

	@OptIn(InternalSerializationApi::class)
	private inline fun <reified T : Any> encodeValue(value: T): Any? {
		try {
			val encoder = ValueEncoder(Double.POSITIVE_INFINITY)
			T::class.serializer().serialize(encoder, value)
			return encoder.value
		} catch (e: Throwable) {
			val message = "Failed to encode value: ${e.message}"
			Log.e("PolyFirebaseClient", message, e)
			AnalyticsLogger.getInstance()
				.log(bundleOf("tag" to "PolyFirebaseClient", "message" to message), "ERROR")
			throw e
		}
	}
}
