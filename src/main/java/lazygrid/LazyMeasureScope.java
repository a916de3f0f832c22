/*
 * Answers semantic queries about a grid from its state. Viewport and cross-axis sizes come from
 * the latest layout info, scroll and content offsets are estimated from the scroll position, and
 * scrolling to an item runs a scroll on the state.
 */
package lazygrid;

import app.download.DownloadLambda;
import app.jobs.CoroutineStateMachine;
import layout.MeasureOutput;
import packing.IntPairs;
import saving.LazyStaggeredGridLaneInfo;
import semantics.GridCollectionInfo;

import lazylayout.LazySemanticState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import priority.MutationPriority;

import orientation.SplitOrientation;

public final class LazyMeasureScope implements LazySemanticState {
    public final MyFoldersListContinuation state;

    public LazyMeasureScope(MyFoldersListContinuation state) {
        this.state = state;
    }

    @Override
    public final int getCrossAxisSize() {
        // Vertical layouts take the low half of the packed size, which is the height; other
        // orientations shift the high half down, which is the width.
        long packedSize;
        // Width and height are packed into one long: width in the high, height in the low 32 bits.
        if(this.state.getLayoutInfo().orientation == SplitOrientation.Vertical) {
            MeasureOutput measureOutput = this.state.getLayoutInfo().measureResult;
            packedSize = IntPairs.pack(measureOutput.getWidth(), measureOutput.getHeight()) & 0xFFFFFFFFL;
        }
        else {
            MeasureOutput measureOutput = this.state.getLayoutInfo().measureResult;
            packedSize = IntPairs.pack(measureOutput.getWidth(), measureOutput.getHeight()) >> 32;
        }
        return (int) packedSize;
    }

    @Override
    public final float getScrollOffset() {
        // The estimate counts 500 for each index before the first visible one, plus that item's
        // offset: index 2 with offset 30 gives 1030.
        return this.state.scrollPosition.index.getIntValue() * 500 + this.state.scrollPosition.scrollOffset.getIntValue();
    }

    @Override
    public final Object scrollToItem(int index, DownloadLambda continuation) {
        LazyStaggeredGridLaneInfo saver = MyFoldersListContinuation.saver;
        MyFoldersListContinuation state = this.state;
        state.getClass();
        // Runs the scroll at Default priority with a CoroutineStateMachine for the target index.
        // If the scroll suspends, the suspension marker is returned so the caller's coroutine can
        // resume later; otherwise the result is Unit.
        Object result = state.scroll(MutationPriority.Default, new CoroutineStateMachine(state, index, null), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if(result != suspended) {
            result = Unit.INSTANCE;
        }
        if(result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final int getViewportEndOffset() {
        // The viewport length is its end offset minus its start offset.
        return -this.state.getLayoutInfo().viewportStartOffset + this.state.getLayoutInfo().viewportEndOffset;
    }

    @Override
    public final float getContentOffset() {
        int index = this.state.scrollPosition.index.getIntValue();
        int offset = this.state.scrollPosition.scrollOffset.getIntValue();
        // While the list can still scroll forward, 100 is added to the same estimate that
        // getScrollOffset gives, so index 2 with offset 30 gives 1130 rather than 1030.
        if(this.state.canScrollForward()) {
            return ((float)(index * 500 + offset)) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final GridCollectionInfo getUnspecifiedSize() {
        return new GridCollectionInfo(-1, -1);
    }
}
