/*
 * Declares the siteSurveyInspection use case as a UseCase singleton. All instances are equal by
 * class regardless of their string, and they share one fixed hash.
 */
package app.schema;

public final class SiteSurveyInspection extends UseCase {
    public static final SiteSurveyInspection SITE_SURVEY_INSPECTION = new SiteSurveyInspection("siteSurveyInspection");

    public SiteSurveyInspection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SiteSurveyInspection;
    }

    @Override
    public final int hashCode() {
        return 1755127496;
    }

    @Override
    public final String toString() {
        return "SiteSurveyInspection";
    }
}
