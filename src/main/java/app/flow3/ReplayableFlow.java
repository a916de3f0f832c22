/*
 * Marker interface over Flow with no members, extended here by SharedFlowSink.
 */
package app.flow3;

import kotlinx.coroutines.flow.Flow;

public interface ReplayableFlow extends Flow {
}
