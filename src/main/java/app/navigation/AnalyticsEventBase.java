/*
 * Base for analytics events, holding the name given at construction.
 */
package app.navigation;

public abstract class AnalyticsEventBase {

    public final String name;

    public AnalyticsEventBase(String str) {
        this.name = str;
    }
}
