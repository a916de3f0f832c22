/*
 * Creates one new thread per runnable, each named VideoPlayer-Release.
 */
package app.ui3;

import ai.misato.design.VideoPlayer;

import java.util.concurrent.ThreadFactory;

public final class VideoPlayerThreadFactory implements ThreadFactory
{
    @Override
    public final Thread newThread(final Runnable runnable) {
        final VideoPlayer.Companion companion = VideoPlayer.Companion;
        final Thread thread = new Thread(runnable, "VideoPlayer-Release");
        // Daemon threads do not keep the JVM running once all non-daemon threads finish.
        thread.setDaemon(true);
        return thread;
    }
}
