/*
 * Named analytics events with two shared constants; the public constructor still allows events
 * with other names.
 */
package app.navigation;

public final class AnalyticsEvent extends AnalyticsEventBase {

    public static final AnalyticsEvent APP_LAUNCH = new AnalyticsEvent("appLaunch");

    public static final AnalyticsEvent WEB_LINK = new AnalyticsEvent("webLink");

    public AnalyticsEvent(String str) {
        super(str);
    }
}
