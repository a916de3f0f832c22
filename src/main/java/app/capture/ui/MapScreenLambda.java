/*
 * Holds captured arguments for one of three composable calls and replays them when Compose invokes
 * it with a Composer and an integer of changed flags. The kind field picks the target: 0 draws the
 * recording controls panel, 1 renders the map view, and any other value draws a preview image. The
 * generic Object slots are cast back to the types each branch expects, so the constructor used and
 * the kind must agree, or invoke throws ClassCastException.
 */
package app.capture.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.react.MapViewPackageKt;
import ai.misato.storage.StorageContext;

import androidx.compose.runtime.Composer;

import app.compose.lambda.ComposableLambda;
import app.preview.PreviewOptions;
import app.ui.content.ContentState;

import com.facebook.react.uimanager.PreviewImageKt;
import com.facebook.react.uimanager.ThemedReactContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class MapScreenLambda
implements Function2 {
    public final int kind;
    public final Object source;
    public final int sourceContext;
    public final Object contentType;
    public final Object viewState;
    public final Object cacheMap;
    public final Object data;
    public final int styleHandle;

    /**
     * This map-view constructor always sets kind to 1, so invoke takes the renderMapView branch.
     */
    public MapScreenLambda(ThemedReactContext context, int n, Flow flow, StateFlow stateFlow, Flow flow2, Flow flow3, int n2) {
        this.kind = 1;
        this.source = context;
        this.sourceContext = n;
        this.contentType = flow;
        this.viewState = stateFlow;
        this.cacheMap = flow2;
        this.data = flow3;
        this.styleHandle = n2;
    }

    /**
     * In this general constructor the caller supplies the kind as n3 and must put objects in the
     * slots that match that branch's casts.
     */
    public MapScreenLambda(Object object, Object object2, Object object3, Object object4, Object object5, int n, int n2, int n3) {
        this.kind = n3;
        this.source = object;
        this.contentType = object2;
        this.viewState = object3;
        this.cacheMap = object4;
        this.data = object5;
        this.sourceContext = n;
        this.styleHandle = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                RecordingControls recordingControls = (RecordingControls) this.source;
                ContentState contentState = (ContentState) this.contentType;
                Boolean visible = (Boolean) this.viewState;
                Function0 function0 = (Function0) this.cacheMap;
                ComposableLambda content = (ComposableLambda) this.data;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Setting the low bit of sourceContext before updateChangedFlags marks the
                // replayed call as forced. styleHandle is passed through unchanged as the last
                // argument.
                recordingControls.Panel(contentState, visible, function0, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.sourceContext | 1), this.styleHandle);
                return Unit.INSTANCE;
            }
            case 1: {
                ThemedReactContext context = (ThemedReactContext) this.source;
                Flow flow = (Flow) this.contentType;
                StateFlow stateFlow = (StateFlow) this.viewState;
                Flow flow2 = (Flow) this.cacheMap;
                Flow flow3 = (Flow) this.data;
                Composer composer = (Composer) object;
                // Unlike the other branches, this one passes the incoming flags through unchanged
                // and returns the renderer's result instead of Unit.
                int n = (Integer) object2;
                return MapViewPackageKt.renderMapView(context, this.sourceContext, flow, stateFlow, flow2, flow3, this.styleHandle, composer, n);
            }
            default: {
                String first = (String) this.source;
                String second = (String) this.contentType;
                PreviewOptions options = (PreviewOptions) this.viewState;
                StorageContext storageContext = (StorageContext) this.data;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.sourceContext | 1);
                // cacheMap is passed without a cast, so this branch accepts any object in that
                // slot.
                PreviewImageKt.PreviewImage(first, second, options, this.cacheMap, storageContext, composer, flags, this.styleHandle);
                return Unit.INSTANCE;
            }
        }
    }
}
