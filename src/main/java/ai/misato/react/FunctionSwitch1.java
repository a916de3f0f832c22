/*
 * One Function1 class serves six callbacks: the index fixed at construction picks a static helper,
 * the captured receiver becomes that helper's first argument and invoke's argument its second.
 * Branches 0 to 4 call encoder, navigation and host helpers, and every other index registers
 * disposal of a callback encoder.
 */
package ai.misato.react;

import ai.misato.navigation.NavigationContext;
import ai.misato.utilities.EffectScope;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.interfaces.fabric.ReactSurface;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument callback; switchIndex selects which target is invoked with the captured receiver.
 */
public final class FunctionSwitch1 implements Function1 {
    public final int switchIndex;
    public final Object receiver;

    /**
     * Unlike the composable switch, the receiver comes first here and the index second.
     */
    public FunctionSwitch1(Object receiver, int switchIndex) {
        this.switchIndex = switchIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object argument) {
        int index = this.switchIndex;
        Object target = this.receiver;
        // Receiver and argument types differ per branch; for example, case 1 holds a ReadableArray
        // and expects a NavigationContext, while case 3 holds a ViewGroup and expects a Context,
        // and a mismatch throws ClassCastException.
        switch (index) {
            case 0:
                return CallbackEncoder.invokeWithArguments((Function0) target, (ArrayList) argument);
            case 1:
                return NativeNavigationModule.shareFilesAction((ReadableArray) target, (NavigationContext) argument);
            case 2:
                return NativeNavigationModuleKt.bindSurfaceEffect((ReactSurface) target, (EffectScope) argument);
            case 3:
                return NativeNavigationModuleKt.createHostView((ViewGroup) target, (Context) argument);
            case 4:
                return ReactNativeHost.createPlatformModule((ReactNativeHost) target, (ReactApplicationContext) argument);
            default:
                return ReactNativeViewKt.registerEncoderDisposal((CallbackEncoder) target, (EffectScope) argument);
        }
    }
}
