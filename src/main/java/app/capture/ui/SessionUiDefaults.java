/*
 * An empty final class with no members, so it holds no state and defines no behavior.
 */
package app.capture.ui;

public final class SessionUiDefaults {
}
