/*
 * Empty final subclass of SpacerKt that adds no fields or behavior of its own.
 */
package app.auth2;

import app.util3.SpacerKt;

public final class AuthRetainedHolder extends SpacerKt {
}
