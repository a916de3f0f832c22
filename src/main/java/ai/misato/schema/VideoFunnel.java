/*
 * A type-keyed singleton for "video": every VideoFunnel equals every other, whatever string
 * reached the constructor, and toString gives the display form.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "video", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class VideoFunnel extends UpgradeFunnel {
    public static final VideoFunnel video = new VideoFunnel("video");

    public VideoFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so a VideoFunnel built with another string still
        // equals video.
        return obj instanceof VideoFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -1626760945;
    }

    public final String toString() {
        return "Video";
    }
}
