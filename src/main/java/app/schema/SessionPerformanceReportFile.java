/*
 * Provides the shared CaptureArtifact instance whose value string is
 * "session_performance_report.json", created once when the class loads.
 */
package app.schema;

public final class SessionPerformanceReportFile extends CaptureArtifact {
    public static final SessionPerformanceReportFile sessionPerformanceReport;

    static {
        sessionPerformanceReport = new SessionPerformanceReportFile("session_performance_report.json");
    }

    /**
     * Only the class decides equality, so any two instances compare equal even with different
     * value strings; hashCode is a fixed constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionPerformanceReportFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -853878208;
    }

    @Override
    public final String toString() {
        return "SessionPerformanceReport";
    }

    public SessionPerformanceReportFile(String s) {
        super(s);
    }
}
