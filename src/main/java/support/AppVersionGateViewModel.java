package support;

import app.folder.DocumentMapContinuation;

import app.flow3.BroadcastChannelFlow;
import app.flow3.FlowBuilders;
import app.flow3.SharingStarted;
import app.flow3.StateFlowRef;

import app.paywall.FlowWrapper;

import app.misato.filters.SnoozeController;

import app.util3.SpacerKt;

import channels.BufferedChannel;

import flows.Flow3;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

public final class AppVersionGateViewModel extends ViewModel {
    public final SnoozeController controller;
    public final BufferedChannel channel;
    public final BroadcastChannelFlow events;
    public final StateFlowRef state;

    public AppVersionGateViewModel(SnoozeController dateProvider) {
        this.controller = dateProvider;
        this.channel = SpacerKt.createChannel(-2, 6, null);
        this.events = new BroadcastChannelFlow(this.channel);
        // transformLatest drops the running transform whenever the date provider's state flow
        // emits again.
        Flow3 flowState = FlowBuilders.transformLatest(dateProvider.changes.stateFlow, new DocumentMapContinuation(null, dateProvider, 6));
        // LAZILY starts collecting at the first subscriber; until the first upstream value
        // arrives, the state is NoBanner.
        this.state = FlowBuilders.stateIn(new FlowWrapper(flowState, 1), Q_2.h(this), SharingStarted.LAZILY, NoBanner.INSTANCE);
    }
}
