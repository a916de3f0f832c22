/*
 * Declares accessors that hand out the app's platform service objects (network client, sensors,
 * analytics, crash reporter, billing, location tracker, preferences, local storage) and the main
 * activity through one shared interface.
 */
package ai.misato;

import ai.misato.core.LocalStorage;
import ai.misato.utilities.LocationTracker;

import sensors.Sensors;

import preferences.Preferences;

import analytics.Analytics;

import network.NetworkClient;

import services.Billing;
import services.CrashReporter;

public interface PlatformContext {
    NetworkClient getNetworkClient();
    Sensors getSensors();
    Analytics getAnalytics();
    CrashReporter getCrashReporter();
    Billing getBilling();
    LocationTracker getLocationTracker();
    Preferences getPreferences();
    LocalStorage getLocalStorage();

    MainActivity getMainActivity();
}
