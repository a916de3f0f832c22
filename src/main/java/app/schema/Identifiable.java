/*
 * Single-method contract: implementers supply a String from getId.
 */
package app.schema;

public interface Identifiable {
	String getId();
}
