/*
 * Holds one shared default AmplitudeStorage and a settable slot for the current one.
 */
package app.config;

import lambda.AmplitudeStorage;

public abstract class ConfigHolder {
   public static final AmplitudeStorage defaultInstance = new AmplitudeStorage(null, null, null, 27);
   public static AmplitudeStorage currentInstance;
}
