/*
 * Holds fixed tuning values for a capture session, all set in the constructor, plus two float
 * keyframe lists that start empty and are changed in place.
 */
package app.capture.ui;

import java.util.ArrayList;

public final class SessionConfig {

    public final ArrayList<Float> keyframes = new ArrayList<>();

    public final ArrayList<Float> pendingKeyframes = new ArrayList<>();
    public final float angleLimit;
    public final float scale;
    public final float sensitivity;
    public final float threshold;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public SessionConfig() {
        this.scale = 2.0F;
        this.threshold = 0.2F;
        this.angleLimit = 45.0F;
        this.sensitivity = 1.0F;
    }
}
