/*
 * A mutable holder for one photo keyframe: its motion keyframe, timestamp, position and rotation
 * arrays, and a list of further float arrays.
 */
package app.capture.ui;

import ai.misato.session.MotionKeyframe;

import java.util.ArrayList;

public final class PhotoKeyframe {

    public MotionKeyframe keyframe;

    public long timestamp;

    public float[] positions;

    public float[] rotations;

    public ArrayList<float[]> keyframes;

    public static final KeyframeCompanion Companion = new KeyframeCompanion();
}
