package app.ui.items;

import androidx.compose.runtime.Composer;

import app.resources.BitmapConverter;

import kotlin.jvm.functions.Function2;

/**
 * Builds an upload message as text, e.g. prefix 3 gives "3 <label> <haveBeenUploaded text>".
 */
public final class UploadedMessage implements Function2 {
    public final int labelRes;
    public final int prefix;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public UploadedMessage(int prefix, int labelRes) {
        this.prefix = prefix;
        this.labelRes = labelRes;
    }

    private Object invoke(Composer composer, int changed) {
        // The L and D calls enclose the two resource lookups and must stay paired.
        composer.startReplaceGroup(-1276480875);
        String label = BitmapConverter.getString(composer, this.labelRes);
        String suffix = BitmapConverter.getString(composer, ai.misato.R.string.haveBeenUploaded);
        String str = this.prefix + " " + label + " " + suffix;
        composer.endReplaceGroup();
        return str;
    }
}
