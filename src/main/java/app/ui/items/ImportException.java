/*
 * A Throwable subtype with no state, told apart only by its class.
 */
package app.ui.items;

public final class ImportException extends Throwable {}
