/*
 * Single-method interface that returns an untyped Object on demand.
 */
package app.util5;

public interface ValueSupplier {
    Object get();
}
