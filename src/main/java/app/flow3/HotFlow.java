/*
 * Marker interface that extends Flow without adding members.
 */
package app.flow3;

import kotlinx.coroutines.flow.Flow;

public interface HotFlow extends Flow {
}
