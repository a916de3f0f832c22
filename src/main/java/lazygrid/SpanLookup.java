/*
 * Stateless singleton passed as the receiver whenever span functions are invoked.
 */
package lazygrid;

public final class SpanLookup {
    public static final SpanLookup INSTANCE = new SpanLookup();
}
