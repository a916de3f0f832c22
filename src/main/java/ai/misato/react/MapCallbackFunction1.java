/*
 * One Function1 class serves two map callbacks, with the branch chosen by which constructor ran
 * rather than by a passed index. Both branches forward the themed context and view tag; the marker
 * branch receives a Circle from invoke and the camera branch an EffectScope.
 */
package ai.misato.react;

import ai.misato.utilities.EffectScope;

import com.facebook.react.uimanager.ThemedReactContext;
import com.google.android.gms.maps.model.Circle;
import com.google.maps.android.compose.CameraPositionState;

import kotlin.jvm.functions.Function1;

/**
 * Shared map callback; the constructor used decides whether a marker or a camera state is the target.
 */
public final class MapCallbackFunction1 implements Function1 {
    public final int switchIndex;
    public final ThemedReactContext context;
    public final int viewTag;
    public final Object target;

    /**
     * Fixes the switch index at 0, so invoke treats its argument as a Circle and hands it with the
     * marker to onSelectMarker.
     */
    public MapCallbackFunction1(ThemedReactContext themedReactContext, int viewTag, MapMarker mapMarker) {
        this.switchIndex = 0;
        this.context = themedReactContext;
        this.viewTag = viewTag;
        this.target = mapMarker;
    }

    /**
     * Fixes the switch index at 1, so invoke treats its argument as an EffectScope and passes it
     * with the camera state to createRegionUpdateEffect.
     */
    public MapCallbackFunction1(ThemedReactContext themedReactContext, int viewTag, CameraPositionState cameraPositionState) {
        this.switchIndex = 1;
        this.target = cameraPositionState;
        this.context = themedReactContext;
        this.viewTag = viewTag;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.switchIndex) {
            case 0:
                MapMarker mapMarker = (MapMarker) this.target;
                Circle circle = (Circle) argument;
                return MapViewPackageKt$MapView$4.onSelectMarker(this.context, this.viewTag, mapMarker, circle);
            default:
                CameraPositionState cameraPositionState = (CameraPositionState) this.target;
                int tag = this.viewTag;
                EffectScope effectScope = (EffectScope) argument;
                return MapViewPackageKt.createRegionUpdateEffect(cameraPositionState, this.context, tag, effectScope);
        }
    }
}
