/*
 * Process-wide lazy StringResolver: the first getInstance call builds it, and every later call
 * returns that same object.
 */
package app.services;

import strings.StringResolver;

import android.content.Context;

public final class SharedServiceHolder {
    public static final SharedServiceHolder INSTANCE = new SharedServiceHolder();
    public StringResolver instance = null;

    public static StringResolver getInstance(Context context) {
        StringResolver stringResolver;
        SharedServiceHolder sharedServiceHolder = INSTANCE;
        // Locking on INSTANCE makes sure that concurrent first calls create only one resolver.
        synchronized (sharedServiceHolder) {
            if (sharedServiceHolder.instance == null) {
                // Uses the application context when one exists and otherwise falls back to the
                // context passed in.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                sharedServiceHolder.instance = new StringResolver(applicationContext, (byte) 0);
            }
            stringResolver = sharedServiceHolder.instance;
        }
        return stringResolver;
    }
}
