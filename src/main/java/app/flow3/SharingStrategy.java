/*
 * Contract that maps a StateFlow to the flow that SharingStartedMode and WhileSubscribedStrategy
 * build in share.
 */
package app.flow3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SharingStrategy {
    Flow share(StateFlow stateFlow);
}
