/*
 * Marker interface that adds no members to KeyframeCompanion; ElementFactory builds on it.
 */
package app.graphics;

public interface StyleSpec extends KeyframeCompanion {
}
