/*
 * Provides one shared instance of a TaskAwaiter subtype that declares no state.
 */
package app.ui3;

import tasks.TaskAwaiter;

public final class PercentZero extends TaskAwaiter {
   public static final PercentZero INSTANCE = new PercentZero();
}
