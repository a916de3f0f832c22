/*
 * Keeps the live state of one capture for the UI: the capture itself, its title, the chosen
 * version, an upload state and a coarser upload display status. update() stores a new capture,
 * derives the title and version, then calls refreshUploadState(). That method picks an upload
 * state from the running upload task, the session's batch job and the artifacts found in the
 * folder. updateStatus() runs after every refresh and each time captureFlow emits. Progress of a
 * running upload reaches the progress row through onCaptureState, and sharing and visibility
 * changes all go through startUpload, which launches a sync job in the editor's scope.
 */
package ai.misato.library

import access.shareWithEmail
import access.shareWithProfile
import app.scope.BaseAction
import ai.misato.analytics.AnalyticsService
import ai.misato.schema.Capture
import ai.misato.schema.FolderInfo
import ai.misato.user.UserContext
import androidx.compose.runtime.mutableStateOf
import app.capturestate.CaptureStateRegistry
import app.dispatch.FolderStateCollector
import app.dispatch.SyncCapturesJob
import app.jobs.CoroutineStateMachine
import app.location.AppHelpers.formatDate
import app.location.AppHelpers.toDate
import app.location.FormatStyle
import app.misato.files.ImageSpec
import app.misato.files.hasArtifact
import app.misato.files.resolveArtifact
import app.ui.items.DeletedStatus
import app.ui.items.Dimension
import app.ui.items.DraftState
import app.ui.items.FailedState
import app.ui.items.IdleStatus
import app.ui.items.LocalUpload
import app.ui.items.NotStartedUpload
import app.ui.items.PhotoDraft
import app.ui.items.ProcessingState
import app.ui.items.ReadyStatus
import app.ui.items.RemoteStatus
import app.ui.items.StatusBase
import app.ui.items.SyncedUpload
import app.ui.items.UploadDisplayState
import app.ui.items.ProgressUpdate2
import app.ui.items.UploadFailed
import app.ui.items.UploadingState
import app.ui.items.captureTypes
import app.ui.items.getBatchJobData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.schema.Access
import app.schema.AccessLevel
import app.schema.CaptureSession
import app.schema.CaptureVersion
import app.schema.CompleteUploadStatus
import app.schema.FailedUploadStatus
import app.schema.Identifiable
import app.schema.PhotoSessionFileType
import app.schema.PublicProfileInfo
import app.schema.RawGlb
import app.schema.RawGltf
import app.schema.SharedAccess
import app.schema.SkyboxImageFile
import app.schema.SkyboxInpaintInProgressFile
import app.schema.SyncedTextFile
import app.schema.Visibility
import app.sharing.ui.EditorHost

/**
 * Manages state around an individual Capture
 **/
class CaptureEditor(
    val userContext: UserContext,
    info: Capture,
    val folder: ImageSpec,
    private val analytics: AnalyticsService
) : BaseAction(), Identifiable, EditorHost {

    /**
     * When set, refreshUploadState reports UploadingState with this task's progress, ahead of any
     * batch job or folder check.
     */
    var uploadTask: PhotoSessionUploadTask? = null

    override val id: String = info.id
    override fun getLabel(): String = "capture"
    override fun getDescription(): String = "https://app.example/capture/$id"

    /**
     * The current Capture
     */
    override fun getState(): Capture {
        // Backed by captureState, so Compose readers recompose whenever update() replaces the
        // capture.
        return captureState.value
    }

    fun currentCapture(): Capture = getState()
    val capture: Capture get() = getState()
    val captureId: String get() = id
    val client get() = userContext.firebaseClient.value

    private val captureState = mutableStateOf(info)
    /**
     * Computed once from the folder's artifacts; update() can turn editing on through
     * currentVersion, but never changes editable.
     */
    private val editable: Boolean = folder.hasArtifact(RawGlb.INSTANCE) ||
            folder.hasArtifact(RawGltf.INSTANCE) ||
            folder.hasArtifact(PhotoSessionFileType.PHOTO_SESSION)
    var editing: Boolean = editable

    val titleState = mutableStateOf("")
    val photoSessionState = mutableStateOf<CaptureVersion?>(null)
    private val uploadState = mutableStateOf<StatusBase>(RemoteStatus.instance)
    val statusState = mutableStateOf<UploadDisplayState>(NotStartedUpload)
    /**
     * Set only at the end of update() on the editing path; the collector started in init reruns
     * updateStatus for each new value.
     */
    val captureFlow = MutableStateFlow(info)
    val captureFlowCopy = captureFlow

    // runs after all state holders above are created, since update() reads them
    init {
        // For a capture that is not editable, update() returns early, so photoSessionState stays
        // null and uploadState stays RemoteStatus; the direct updateStatus call still fills
        // statusState.
        update(info)
        updateStatus()
        scope.launch {
            // A StateFlow hands its current value to a new collector at once and then skips values
            // equal to the last one, so an equal capture does not rerun updateStatus.
            captureFlow.collect {
                updateStatus()
            }
        }
        scope.launch(block = CoroutineStateMachine(this, null, 7))
    }

    /** The end of the running upload, until the editor's progress row has taken it (onCaptureState). */
    private var uploadEnd: Job? = null

    /**
     * The running upload of this capture (CaptureStateRegistry), or none: FolderStateCollector case 6.
     * The editor's progress row (PickerContent) draws only progress, so it gets the task with a
     * progress that holds only that; the upload's failure is handed to the row once it collects,
     * to be told in the banner, and the editor leaves the upload after that. An upload that fails
     * ends without finish: its failure takes the task out, as finish would.
     */
    suspend fun onCaptureState(task: PhotoSessionUploadTask?) {
        // With no upload running, joining uploadEnd first lets the previous upload hand its end
        // value to the row before the row is told there is nothing.
        if (task == null) {
            uploadEnd?.join()
            return FolderStateCollector(this, 6).emit(null)
        }
        // The row sees only this flow: it starts at zero progress and takes Dimension values as
        // they come, so no end value reaches it early.
        val shown = MutableStateFlow<Any?>(ProgressUpdate2(0.0f))
        uploadEnd = scope.launch {
            // first stops at the first value that is not a Dimension, which is the upload's end; a
            // null end finishes the coroutine without handing anything to the row.
            val end = task.progress.onEach { if (it is Dimension) shown.value = it }.first { it !is Dimension } ?: return@launch
            // The end value is held back until a collector is present, so it cannot be overwritten
            // before the row has seen it.
            shown.subscriptionCount.first { it > 0 }
            shown.value = end
            // After every collector leaves, a failed upload is removed from the registry only if
            // that entry still holds this same task, so a newer upload stays in place.
            shown.subscriptionCount.first { it == 0 }
            if (end is UploadFailed) CaptureStateRegistry.states[id]?.compareAndSet(task, null)
        }
        // The delegating object changes only getProgress; every other call goes to the real task.
        FolderStateCollector(this, 6).emit(object : PhotoSessionUploadTask by task {
            override fun getProgress() = shown
        })
    }

    fun getUploadState(): StatusBase {
        return uploadState.value
    }

    companion object {
        /**
         * Returns the launched Job; every argument but the editor defaults to null, and the
         * callers below each pass a single changed aspect.
         */
        fun startUpload(
            editor: CaptureEditor,
            session: CaptureSession? = null,
            visibility: Visibility? = null,
            access: Access? = null,
            map: Map<String, PublicProfileInfo>? = null,
            sharedAccess: SharedAccess? = null,
            folderInfo: FolderInfo? = null,
        ) = editor.scope.launch { SyncCapturesJob(editor, session, visibility, access, map, sharedAccess, folderInfo) }
    }


    /**
     * Refresh the editor by updating the Capture
     **/
    fun update(capture: Capture) : Boolean {
        // The capture is stored before the early return, so getState() reflects it even when
        // editing is off.
        captureState.value = capture
        val name = capture.name
        val versions = capture.versions
        val currentVersion = capture.currentVersion
        val title = if (name.isNotEmpty()) {
            name
        } else {
            // An empty name falls back to the creation date in medium format; a non-empty name is
            // used as it stands.
            formatDate(toDate(capture.createdAt), FormatStyle.Medium)
        }
        titleState.value = title
        // Editing is on when the folder holds a raw model or photo session, or when the capture
        // has a currentVersion; otherwise the version, upload state and captureFlow are left
        // untouched.
        editing = editable || currentVersion != null
        if (!editing) {
            return false
        }

        // set the state
        photoSessionState.value = if (currentVersion != null && versions != null) {
            versions[currentVersion.id]
        } else {
            null
        }
        // Falls back to the first version in map iteration order when currentVersion is null or
        // its id is not a key in versions.
        if (photoSessionState.value == null) {
            photoSessionState.value = versions?.values?.firstOrNull()
        }
        refreshUploadState()
        // Emitted last, so collectors run updateStatus after the upload state has already been
        // refreshed.
        captureFlow.value = capture

        return true
    }

    /**
     * Refresh the upload state, given the current state of the capture and versions
     **/
    fun refreshUploadState() {
        // DeletedStatus is final: once it is set, no later refresh replaces it.
        if (getUploadState() == DeletedStatus.instance) {
            return // nothing to update
        }

        // Read once so that the null check and the progress read use the same task.
        val uploadTaskLocal = uploadTask
        val batchJob = getState().session.batchJob
        if (uploadTaskLocal != null) {
            val newState = UploadingState(uploadTaskLocal.progress)
            setUploadState(PhotoDraft(newState))
        } else if (batchJob != null && batchJob.getBatchJobData() != CompleteUploadStatus.complete) {
            // A failed batch job maps to FailedState and any other incomplete status to
            // ProcessingState; a complete job falls through to the folder checks.
            val newStatus = when (batchJob.getBatchJobData()) {
                FailedUploadStatus.failed -> {
                    FailedState.INSTANCE
                }
                else -> ProcessingState.INSTANCE
            }
            setUploadState(PhotoDraft(newStatus))
        } else {
            for (captureType in captureTypes) {
                if (folder.hasArtifact(captureType)) {
                    setUploadState(ReadyStatus.instance)
                    updateStatus()
                    return
                }
            }

            val hasSkyboxFile = folder.hasArtifact(SkyboxImageFile.skybox)
            if (hasSkyboxFile) {
                // With a skybox but no inpaint file, the capture is ready. Otherwise the inpaint
                // text is compared with the version's skybox: a match, or a missing version or
                // skybox, means ready, and a mismatch falls through to the remote checks below.
                if (!folder.hasArtifact(SkyboxInpaintInProgressFile.SKYBOX_INPAINT_IN_PROGRESS)) {
                    setUploadState(ReadyStatus.instance)
                    updateStatus()
                    return
                }
                val existingSkybox = folder.resolveArtifact(SkyboxInpaintInProgressFile.SKYBOX_INPAINT_IN_PROGRESS).readText()
                photoSessionState.value?.skybox?.let { storedSkybox ->
                    if (storedSkybox == existingSkybox) {
                        setUploadState(ReadyStatus.instance)
                        updateStatus()
                        return
                    }
                } ?: run {
                    setUploadState(ReadyStatus.instance)
                    updateStatus()
                    return
                }
            }


            val version = photoSessionState.value
            // Any one of these seven remote fields marks the version as uploaded.
            val hasUploaded = version != null && (version.gltf != null ||
                    version.glb != null ||
                    version.splat != null ||
                    version.rawGlb != null ||
                    version.rawSplat != null ||
                    version.skybox != null ||
                    version.skyboxBasis != null)
            if (hasUploaded) {
                setUploadState(RemoteStatus.instance)
            } else if (editable) {
                setUploadState(PhotoDraft(DraftState.INSTANCE))
            } else {
                setUploadState(IdleStatus(false))
            }
        }
        // Each branch above ends in updateStatus, either here or before its early return.
        updateStatus()
    }
    /**
     * Update status
     */
    private fun updateStatus() {
        val status = when {
            // A missing currentVersion wins over the synced marker file.
            getState().currentVersion == null -> NotStartedUpload
            folder.hasArtifact(SyncedTextFile.SYNCED_TXT) -> SyncedUpload
            else -> LocalUpload
        }
        // Written only on change, so equal statuses cause no recomposition.
        if (statusState.value != status) {
            statusState.value = status
        }
    }

    fun setUploadState(status: StatusBase) {
        // Like statusState, uploadState is written only when the new status differs.
        if (getUploadState() != status) {
            uploadState.value = status
        }
    }

    override fun bindEditor(visibility: Visibility) {
        startUpload(this, visibility = visibility)
    }
    override fun bindItem(profile: PublicProfileInfo, level: AccessLevel?) {
        // The pair from shareWithProfile supplies the access in first and the profile map in
        // second.
        val update = shareWithProfile(getState(), profile, level)
        startUpload(this, access = update.first, map = update.second)
    }
    override fun setTitleSpec(email: String, level: AccessLevel?) {
        startUpload(this, sharedAccess = shareWithEmail(getState(), email, level))
    }
    val settings get() = userContext.settings
}
