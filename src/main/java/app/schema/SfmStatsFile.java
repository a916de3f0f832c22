/*
 * Provides the shared CaptureArtifact instance whose value string is "keyframes/sfm_stats.json",
 * created at class load.
 */
package app.schema;

public final class SfmStatsFile extends CaptureArtifact {
    public static final SfmStatsFile sfmStats;

    static {
        sfmStats = new SfmStatsFile("keyframes/sfm_stats.json");
    }

    /**
     * Every instance equals every other because only the class is compared; the constant hashCode
     * keeps that consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SfmStatsFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 343632119;
    }

    @Override
    public final String toString() {
        return "SfmStats";
    }

    public SfmStatsFile(String s) {
        super(s);
    }
}
