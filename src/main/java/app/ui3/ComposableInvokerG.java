/*
 * Keeps the arguments of a C_2.j call and replays it when given a Composer, returning Unit. The
 * stored arguments are two Files, a scale, loading and cached flags, and an Android Context.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.io.File;

import app.compose.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerG implements Function2 {
    public final File file;
    public final File thumbnailFile;
    public final float scale;
    public final boolean loading;
    public final boolean cached;
    /**
     * The Context stays reachable for as long as this invoker is referenced.
     */
    public final Context context;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvokerG(final File file, final File thumbnailFile, final float scale, final boolean loading, final boolean cached, final Context context, final int changedFlags, final int defaultFlags) {
        this.file = file;
        this.thumbnailFile = thumbnailFile;
        this.scale = scale;
        this.loading = loading;
        this.cached = cached;
        this.context = context;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The changed word gets its lowest bit set before updateChangedFlags. defaultFlags goes
        // through as stored, and the second invoke argument is not read.
        com.facebook.react.uimanager.C_2.j(this.file, this.thumbnailFile, this.scale, this.loading, this.cached, this.context, (Composer)o, ComposeUtils.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
