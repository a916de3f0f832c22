/*
 * Plays a video from a source string onto this TextureView, building a MediaPlayer only when a
 * source is set, the view is visible and a surface exists. prepareMediaPlayer validates the source
 * and prepares the player asynchronously; onPrepared then marks it ready, applies the requested
 * play state and fades the view in. Changing the source, hiding the view or losing the surface
 * releases the current player on a single thread shared by all instances. setPlay acts on a player
 * only once it is ready; a state set earlier is applied in onPrepared.
 */
package ai.misato.design

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.TextureView
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui3.VideoPlayerThreadFactory
import app.location.InvalidUrlResult
import app.location.UrlParser
import app.location.ValidUrlResult

/**
 * Plays a looping video from a source URI onto a [TextureView].
 */
class VideoPlayer(
    context: Context,
    private val looping: Boolean = false
) :
    TextureView(context),
    TextureView.SurfaceTextureListener,
    MediaPlayer.OnPreparedListener {

    private var source: String? = null
    private var playing = false
    private var visible = true

    private var surface: Surface? = null
    private var mediaPlayer: MediaPlayer? = null
    private val releaseExecutor: Executor = sharedExecutor

    /**
     * True only from onPrepared of the current player until releasePlayer; setPlay relies on it to
     * avoid calling start or pause on an unprepared player.
     */
    internal var ready: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {

        // Surface callbacks drive creation and teardown. The view is non-opaque, so it stays
        // see-through until the fade-in.
        surfaceTextureListener = this
        isOpaque = false
    }

    private fun prepareMediaPlayer() {
        // A hidden view counts as having no source, so no player is built until setVisible(true).
        val source = if (visible) source else null
        val surface = surface
        if (source == null || surface == null) {
            return
        }

        val validatedSource = UrlParser.validateContextUriString(context, source)

        when (validatedSource) {
            is ValidUrlResult -> {
                val validUri = validatedSource.uri

                try {
                    val mediaPlayer = MediaPlayer()

                    mediaPlayer.setOnPreparedListener(this)
                    // Playback loops for every player; the constructor flag only controls the
                    // rewind on pause in setPlay.
                    mediaPlayer.setLooping(true)
                    mediaPlayer.setSurface(surface)
                    mediaPlayer.setDataSource(validUri.toString())
                    // prepareAsync returns at once, and onPrepared follows later. The player is
                    // stored so onPrepared's identity check matches it.
                    mediaPlayer.prepareAsync()

                    this.mediaPlayer = mediaPlayer
                } catch (throwable: Throwable) {
                    Log.e("VideoPlayer", "failed to create a video player", throwable)

                    val args = Bundle().apply {
                        putString("tag", "VideoPlayer")
                        putString("message", "failed to create a video player")
                    }
                    AnalyticsLogger.getInstance().log(args, "ERROR")

                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }

            is InvalidUrlResult -> {
                val message = "Invalid video source: ${validatedSource.reason}"
                Log.e("VideoPlayer", message)

                val args = Bundle().apply {
                    putString("tag", "VideoPlayer")
                    putString("message", message)
                }
                AnalyticsLogger.getInstance().log(args, "ERROR")

                // No throwable exists for a rejected URL, so a plain exception is recorded
                // instead.
                FirebaseCrashlytics.getInstance().recordException(Exception("VideoPlayer"))
            }
        }
    }

    private fun releasePlayer() {
        val mediaPlayer = mediaPlayer ?: return

        // Clearing the listener and the field before release means a preparation that finishes
        // later cannot start a discarded player.
        mediaPlayer.setOnPreparedListener(null)

        this.mediaPlayer = null

        ready.value = false

        // Releases from every instance run in order on the shared thread, not on the caller's
        // thread.
        releaseExecutor.execute(
            Runnable {
                mediaPlayer.release()
            }
        )
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Callbacks from a player that was already replaced or released are ignored.
        if (mp != null && mediaPlayer === mp) {

            ready.value = true

            // Starting and then pausing when playing is false applies a setPlay(false) that
            // arrived before preparation.
            mediaPlayer?.start()
            if (!playing) {
                mediaPlayer?.pause()
            }

            alpha = 0f

            // Fades in from fully transparent over 1000 ms.
            animate().alpha(1f).setDuration(1000).start()
        }
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // prepareMediaPlayer returns early until this surface is set.
        this.surface = Surface(surfaceTexture)

        try {
            prepareMediaPlayer()
        } catch (throwable: Throwable) {

            Log.e(
                "VideoPlayer",
                "failed to create a video player with surface texture available",
                throwable
            )

            val args = Bundle().apply {
                putString("tag", "VideoPlayer")
                putString("message", "failed to create a video player with surface texture available")
            }
            AnalyticsLogger.getInstance().log(args, "ERROR")

            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        releasePlayer()
        this.surface?.release()
        this.surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    fun setPlay(value: Boolean) {
        if (playing != value) {

            playing = value

            // Before the player is ready, only the flag is stored.
            val mediaPlayer = if (ready.value) {
                mediaPlayer
            } else {
                null
            }
            if (mediaPlayer != null) {
                if (playing) {
                    mediaPlayer.start()
                } else {
                    mediaPlayer.pause()
                    if (looping) {
                        // With looping set, pausing also rewinds, so the next start begins at the
                        // first frame.
                        mediaPlayer.seekTo(0)
                    }
                }
            }
        }
    }

    fun setSource(value: String?) {
        // An identical value, including null to null, leaves the current player running.
        if (source == value) {
            return
        }
        source = value

        // The old player is released before the new one is built; a null source leaves no player.
        releasePlayer()

        try {
            prepareMediaPlayer()
        } catch (throwable: Throwable) {
            Log.e(
                "VideoPlayer",
                "failed to set a source and create a video player",
                throwable
            )

            val args = Bundle().apply {
                putString("tag", "VideoPlayer")
                putString("message", "failed to set a source and create a video player")
            }
            AnalyticsLogger.getInstance().log(args, "ERROR")

            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    fun setVisible(value: Boolean) {
        if (visible == value) {
            return
        }

        visible = value

        // Showing the view rebuilds the player; hiding it frees the player but keeps the surface.
        if (visible) {
            prepareMediaPlayer()
        } else {
            releasePlayer()
        }
    }

    companion object {

        /**
         * One thread is shared by all players, so releases never run in parallel.
         */
        private val sharedExecutor: ExecutorService = Executors.newSingleThreadExecutor(
            VideoPlayerThreadFactory()
        )
    }
}
