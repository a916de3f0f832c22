/*
 * A checked Throwable subclass with no message, cause or members of its own.
 */
package app.location;

public final class MissingSnapshotException extends Throwable {
}
