/*
 * Declares a single method, getValue, returning a primitive int.
 */
package app.ui3;

public interface ValueProvider
{
    int getValue();
}
