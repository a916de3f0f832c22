/*
 * Abstract base for video extensions that keeps looping, ready, playing and progress state in
 * behavior subjects. Each subject is exposed both as a read-only observable and as a writable
 * subject, so code holding the subject can push new values. Subclasses supply the duration,
 * playback control, looping and export. onPlaybackPositionChanged turns a playback position into a
 * fraction of the duration before passing it to progressSubject.
 */
package ai.misato.polykit.tools;

import ai.misato.polykit.Extension;
import ai.misato.polykit.SceneView;

import com.badoo.reaktive.subject.behavior.BehaviorObservable;
import com.badoo.reaktive.subject.behavior.BehaviorSubject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import p8.a_2;

import qn.j_2;

public abstract class Video extends Extension {
    private final BehaviorSubject<Boolean> loopingSubject;

    public Video(long nativeHandle, SceneView sceneView, boolean looping) {
        super(nativeHandle, sceneView);

        j_2.e(sceneView, "sceneView");

        loopingSubject = (BehaviorSubject<Boolean>) (BehaviorSubject) new a_2(looping);
        // These final fields are declared further down but must be assigned here. They start at
        // false, false and 0 until new values are pushed.
        readySubject = (BehaviorSubject<Boolean>) (BehaviorSubject) new a_2(Boolean.FALSE);
        playingSubject = (BehaviorSubject<Boolean>) (BehaviorSubject) new a_2(Boolean.FALSE);
        progressSubject = (BehaviorSubject<Float>) (BehaviorSubject) new a_2(0f);
    }

    /**
     * Taking a Continuation and returning Object is how a Kotlin suspend function appears to Java
     * callers.
     */
    public abstract Object exportVideo(String filename, Continuation<? super Unit> continuation);

    public abstract float getDuration();

    public final BehaviorObservable<Boolean> getLooping() {
        return loopingSubject;
    }

    /**
     * Gives write access to the looping state. The abstract setLooping does not update this
     * subject in this class.
     */
    public final BehaviorSubject<Boolean> getLoopingSubject() {
        return loopingSubject;
    }

    public final BehaviorObservable<Boolean> getPlaying() {
        return playingSubject;
    }

    private final BehaviorSubject<Boolean> playingSubject;
    public final BehaviorSubject<Boolean> getPlayingSubject() {
        return playingSubject;
    }

    public final BehaviorObservable<Float> getProgress() {
        return progressSubject;
    }

    private final BehaviorSubject<Float> progressSubject;
    public final BehaviorSubject<Float> getProgressSubject() {
        return progressSubject;
    }

    public final BehaviorObservable<Boolean> getReady() {
        return readySubject;
    }

    private final BehaviorSubject<Boolean> readySubject;
    public final BehaviorSubject<Boolean> getReadySubject() {
        return readySubject;
    }

    public final void onPlaybackPositionChanged(float playbackPosition) {
        float duration = getDuration();
        // The guard avoids dividing by a zero or negative duration. For example, position 3 with
        // duration 12 gives 0.25, while a duration of 0 gives 0. The ratio only holds if position
        // and duration share a unit.
        if (duration > 0)
            progressSubject.o(playbackPosition / duration);
        else
            progressSubject.o(0f);
    }

    public abstract void play();

    public abstract void setLooping(boolean looping);

    public abstract void stop();
}
