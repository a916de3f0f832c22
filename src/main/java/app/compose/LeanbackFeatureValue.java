/*
 * Supplies a value chosen at composition time by whether the device declares the Android leanback
 * feature, reading the Context from the composition's LocalContext. Equality, hashing and the
 * string form all go through the one shared LeanbackSpecCompute instance, not any per-object
 * state.
 */
package app.compose;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.leanback.LeanbackSpec;
import app.leanback.LeanbackSpecCompute;
import app.leanback.StandardSpec;

// Chooses the value for leanback (TV) devices or for all other devices.
public final class LeanbackFeatureValue implements ComputedValue {
    @Override
    public final Object compute(ComposerScope composerScope) {
        // A device without the "android.software.leanback" feature gets StandardSpec.value. A
        // device that declares it, such as a TV, gets LeanbackSpec.value.
        if (!((Context) ComposeUtils.currentValue(composerScope, AndroidCompositionLocals_androidKt.getLocalContext())).getPackageManager().hasSystemFeature("android.software.leanback")) {
            return StandardSpec.value;
        }
        return LeanbackSpec.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LeanbackFeatureValue) {
                LeanbackSpecCompute compute = LeanbackSpecCompute.instance;
                if (compute.equals(compute)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return LeanbackSpecCompute.instance.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + LeanbackSpecCompute.instance + ")";
    }
}
