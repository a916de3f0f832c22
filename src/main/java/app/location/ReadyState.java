/*
 * ItemList subclass adding no members; only its type sets it apart.
 */
package app.location;

public final class ReadyState extends ItemList {
}
