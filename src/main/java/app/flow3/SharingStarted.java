/*
 * Holds the two shared SharingStartedMode constants, built with modes 0 and 1.
 */
package app.flow3;

public final class SharingStarted {
    public static final SharingStartedMode EAGERLY = new SharingStartedMode(0);
    public static final SharingStartedMode LAZILY = new SharingStartedMode(1);
}
