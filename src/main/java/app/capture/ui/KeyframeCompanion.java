package app.capture.ui;

/**
 * The companion of {@link PhotoKeyframe} (a Kotlin class's companion object, compiled): it holds no
 * members.
 */
public final class KeyframeCompanion {
}
