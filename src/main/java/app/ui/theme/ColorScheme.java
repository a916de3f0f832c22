/*
 * Holds twenty packed color values for extended theme slots and gives them value semantics.
 * Equality compares every slot through ColorValue.areEqual. Hashing folds all twenty slots into
 * one int through StringBuilderUtil.hashStep. toString formats each slot with ColorValue.format
 * and joins labels and values through the Util and StringBuilderUtil builder helpers. LocalColors
 * creates one instance for the dark theme and one for the light theme, and all fields are final,
 * so an instance never changes after construction.
 */
package app.ui.theme;

import graphics.ColorValue;

import kotlin.ULong;

import app.location.StringBuilderUtil;

import support.Util;

/**
 * Each field is a color packed into a long, the same form that ColorValue.format and
 * ColorValue.areEqual take.
 */
public final class ColorScheme {
    public final long inverse;
    public final long inverseDim;
    public final long inverseContainer;
    public final long onInverse;
    public final long onInverseContainer;
    public final long outlineDim;
    public final long shadow;
    public final long modalDim;
    public final long primaryContainerDim;
    public final long secondaryContainerDim;
    public final long tertiaryContainerDim;
    public final long errorContainerDim;
    public final long errorDim;
    public final long purpleContainer;
    public final long purpleContainerDim;
    public final long onPurpleContainer;
    public final long purple;
    public final long purpleDim;
    public final long onPurple;
    public final long onSurfaceDim;

    /**
     * Arguments bind to fields strictly by position. With twenty parameters of the same long type,
     * a swapped pair still compiles, so callers must follow this exact order.
     */
    public ColorScheme(long inverse, long inverseDim, long inverseContainer, long onInverse, long onInverseContainer, long outlineDim, long shadow, long modalDim, long primaryContainerDim, long secondaryContainerDim, long tertiaryContainerDim, long errorContainerDim, long errorDim, long purpleContainer, long purpleContainerDim, long onPurpleContainer, long purple, long purpleDim, long onPurple, long onSurfaceDim) {
        this.inverse = inverse;
        this.inverseDim = inverseDim;
        this.inverseContainer = inverseContainer;
        this.onInverse = onInverse;
        this.onInverseContainer = onInverseContainer;
        this.outlineDim = outlineDim;
        this.shadow = shadow;
        this.modalDim = modalDim;
        this.primaryContainerDim = primaryContainerDim;
        this.secondaryContainerDim = secondaryContainerDim;
        this.tertiaryContainerDim = tertiaryContainerDim;
        this.errorContainerDim = errorContainerDim;
        this.errorDim = errorDim;
        this.purpleContainer = purpleContainer;
        this.purpleContainerDim = purpleContainerDim;
        this.onPurpleContainer = onPurpleContainer;
        this.purple = purple;
        this.purpleDim = purpleDim;
        this.onPurple = onPurple;
        this.onSurfaceDim = onSurfaceDim;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) obj;
        // The checks are split across two conditions. This first one covers the fourteen slots
        // from inverse through purpleContainer, and any mismatch returns false before the
        // remaining slots are compared.
        if (!ColorValue.areEqual(this.inverse, colorScheme.inverse) || !ColorValue.areEqual(this.inverseDim, colorScheme.inverseDim) || !ColorValue.areEqual(this.inverseContainer, colorScheme.inverseContainer) || !ColorValue.areEqual(this.onInverse, colorScheme.onInverse) || !ColorValue.areEqual(this.onInverseContainer, colorScheme.onInverseContainer) || !ColorValue.areEqual(this.outlineDim, colorScheme.outlineDim) || !ColorValue.areEqual(this.shadow, colorScheme.shadow) || !ColorValue.areEqual(this.modalDim, colorScheme.modalDim) || !ColorValue.areEqual(this.primaryContainerDim, colorScheme.primaryContainerDim) || !ColorValue.areEqual(this.secondaryContainerDim, colorScheme.secondaryContainerDim) || !ColorValue.areEqual(this.tertiaryContainerDim, colorScheme.tertiaryContainerDim) || !ColorValue.areEqual(this.errorContainerDim, colorScheme.errorContainerDim) || !ColorValue.areEqual(this.errorDim, colorScheme.errorDim) || !ColorValue.areEqual(this.purpleContainer, colorScheme.purpleContainer)) {
            return false;
        }
        // These are the remaining six slots, purpleContainerDim through onSurfaceDim. Reaching the
        // final return means all twenty slots matched.
        if (!ColorValue.areEqual(this.purpleContainerDim, colorScheme.purpleContainerDim) || !ColorValue.areEqual(this.onPurpleContainer, colorScheme.onPurpleContainer) || !ColorValue.areEqual(this.purple, colorScheme.purple) || !ColorValue.areEqual(this.purpleDim, colorScheme.purpleDim) || !ColorValue.areEqual(this.onPurple, colorScheme.onPurple) || !ColorValue.areEqual(this.onSurfaceDim, colorScheme.onSurfaceDim)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stability = ColorValue.stability;
        ULong.Companion companion = ULong.Companion;
        // The chain starts from the hash of inverse times 31. Each hashStep call then takes the
        // running value, the multiplier 31 and the next slot, in field order from inverseDim
        // through onPurple. The last slot, onSurfaceDim, is hashed separately and added to the
        // result of the chain. A slot added to equals must also be added here, so that equal
        // schemes keep equal hashes.
        return Long.hashCode(this.onSurfaceDim) + StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(
                StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(
                StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(
                StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(
                StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(StringBuilderUtil.hashStep(
                Long.hashCode(this.inverse) * 31, 31, this.inverseDim), 31, this.inverseContainer), 31, this.onInverse),
                31, this.onInverseContainer), 31, this.outlineDim), 31, this.shadow), 31, this.modalDim),
                31, this.primaryContainerDim), 31, this.secondaryContainerDim), 31, this.tertiaryContainerDim),
                31, this.errorContainerDim), 31, this.errorDim), 31, this.purpleContainer), 31, this.purpleContainerDim),
                31, this.onPurpleContainer), 31, this.purple), 31, this.purpleDim), 31, this.onPurple);
    }

    @Override
    public final String toString() {
        // All twenty slots are formatted first, in field order, so the builder calls below only
        // splice ready strings.
        String inverseText = ColorValue.format(this.inverse);
        String inverseDimText = ColorValue.format(this.inverseDim);
        String inverseContainerText = ColorValue.format(this.inverseContainer);
        String onInverseText = ColorValue.format(this.onInverse);
        String onInverseContainerText = ColorValue.format(this.onInverseContainer);
        String outlineDimText = ColorValue.format(this.outlineDim);
        String shadowText = ColorValue.format(this.shadow);
        String modalDimText = ColorValue.format(this.modalDim);
        String primaryContainerDimText = ColorValue.format(this.primaryContainerDim);
        String secondaryContainerDimText = ColorValue.format(this.secondaryContainerDim);
        String tertiaryContainerDimText = ColorValue.format(this.tertiaryContainerDim);
        String errorContainerDimText = ColorValue.format(this.errorContainerDim);
        String errorDimText = ColorValue.format(this.errorDim);
        String purpleContainerText = ColorValue.format(this.purpleContainer);
        String purpleContainerDimText = ColorValue.format(this.purpleContainerDim);
        String onPurpleContainerText = ColorValue.format(this.onPurpleContainer);
        String purpleText = ColorValue.format(this.purple);
        String purpleDimText = ColorValue.format(this.purpleDim);
        String onPurpleText = ColorValue.format(this.onPurple);
        String onSurfaceDimText = ColorValue.format(this.onSurfaceDim);
        // The output alternates labels and values. The opening call receives the first label, the
        // first value and the next two labels. Each appendFields call then receives a value, a
        // label, a value and a label, so each call ends on the label whose value the next call
        // starts with. Adding a slot means inserting a value and label pair at the matching point
        // in this sequence.
        StringBuilder builder = Util.buildFive("ExtendedColors(inverse=", inverseText, ", inverseDim=", inverseDimText, ", inverseContainer=");
        StringBuilderUtil.appendFields(builder, inverseContainerText, ", onInverse=", onInverseText, ", onInverseContainer=");
        StringBuilderUtil.appendFields(builder, onInverseContainerText, ", outlineDim=", outlineDimText, ", shadow=");
        StringBuilderUtil.appendFields(builder, shadowText, ", modalDim=", modalDimText, ", primaryContainerDim=");
        StringBuilderUtil.appendFields(builder, primaryContainerDimText, ", secondaryContainerDim=", secondaryContainerDimText, ", tertiaryContainerDim=");
        StringBuilderUtil.appendFields(builder, tertiaryContainerDimText, ", errorContainerDim=", errorContainerDimText, ", errorDim=");
        StringBuilderUtil.appendFields(builder, errorDimText, ", purpleContainer=", purpleContainerText, ", purpleContainerDim=");
        StringBuilderUtil.appendFields(builder, purpleContainerDimText, ", onPurpleContainer=", onPurpleContainerText, ", purple=");
        StringBuilderUtil.appendFields(builder, purpleText, ", purpleDim=", purpleDimText, ", onPurple=");
        // The last call receives the final two values, the label between them and the closing
        // parenthesis, and it returns the finished string.
        return Util.appendFour(builder, onPurpleText, ", onSurfaceDim=", onSurfaceDimText, ")");
    }

}
