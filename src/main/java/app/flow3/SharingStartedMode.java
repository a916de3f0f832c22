/*
 * Implements SharingStrategy with an int mode. Mode 0 returns a FlowMapTransform built from
 * FetchStatus.START and the constant 2, without using the given state flow. Any other mode wraps
 * the state flow in an InterruptHandler inside a FlowWrapper. toString names mode 0
 * SharingStarted.Eagerly and every other mode SharingStarted.Lazily.
 */
package app.flow3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class SharingStartedMode implements SharingStrategy {
    public final int mode;

    public SharingStartedMode(int i) {
        this.mode = i;
    }

    @Override
    public Flow share(StateFlow stateFlow) {
        switch (this.mode) {
            case 0:
                FetchStatus fetchStatus = FetchStatus.START;
                return new FlowMapTransform(fetchStatus, 2);
            default:
                InterruptHandler handler = new InterruptHandler(stateFlow, null);
                return new FlowWrapper(handler);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                break;
        }
        return "SharingStarted.Lazily";
    }
}
