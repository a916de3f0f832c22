/*
 * Exposes banner state derived from SnoozeController's state flow, plus a one-shot event stream.
 * transformLatest maps each controller state and cancels unfinished work for the previous one. The
 * result, wrapped in FlowWrapper, becomes a StateFlow in viewModelScope that starts on first
 * collection and holds NoBanner until then.
 */
package support;

import app.folder.DocumentMapContinuation;

import app.paywall.FlowWrapper;

import app.misato.filters.SnoozeController;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class AppVersionGateViewModel extends ViewModel {
    public final SnoozeController controller;
    public final Channel channel;
    public final Flow events;
    public final StateFlow state;

    public AppVersionGateViewModel(SnoozeController dateProvider) {
        this.controller = dateProvider;
        // Capacity -2 is Channel.BUFFERED, and senders suspend when the buffer is full;
        // receiveAsFlow hands each event to a single collector.
        this.channel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.events = FlowKt.receiveAsFlow(this.channel);
        Flow flowState = FlowKt.transformLatest(dateProvider.getStateStore().getStateFlow(), new DocumentMapContinuation(null, dateProvider, 6));
        this.state = FlowKt.stateIn(new FlowWrapper(flowState, 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), NoBanner.INSTANCE);
    }
}
