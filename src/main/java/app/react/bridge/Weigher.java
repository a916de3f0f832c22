/*
 * Returns an integer weight for a value, used to total cache sizes.
 */
package app.react.bridge;

public interface Weigher {
    int weigh(Object value);
}
