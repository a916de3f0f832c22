/*
 * Builds an upload message from an int prefix, a label string resource and the haveBeenUploaded
 * resource when invoked with a Composer, and returns that String as the result.
 */
package app.ui.items;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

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
        composer.startReplaceGroup(-1276480875);
        String label = StringResources_androidKt.stringResource(this.labelRes, composer, 0);
        String suffix = StringResources_androidKt.stringResource(ai.misato.R.string.haveBeenUploaded, composer, 0);
        // The three parts are joined with single spaces: prefix 3 gives "3 ", then the label, a
        // space and the suffix. The replace group closes only after both lookups.
        String str = this.prefix + " " + label + " " + suffix;
        composer.endReplaceGroup();
        return str;
    }
}
