/*
 * Maps a string to the label of the captured LabelValue. The input must be a String or null, or
 * the cast throws. It is then not consulted, so every call returns source.label whatever the kind.
 */
package app.capture2;

import labels.LabelValue;

import kotlin.jvm.functions.Function1;

public final class SourceAccessor implements Function1 {
    public final int kind;
    public final LabelValue source;

    public SourceAccessor(final LabelValue source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(final Object value) {
        String text = (String) value;
        switch (this.kind) {
            case 0:
                return source.label;
            default:
                return source.label;
        }
    }
}
