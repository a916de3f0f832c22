/*
 * Abstract unchecked exception type, an IllegalStateException subclass that adds no members of its
 * own.
 */
package app.misato.collect;

public abstract class StateException extends IllegalStateException {
}
