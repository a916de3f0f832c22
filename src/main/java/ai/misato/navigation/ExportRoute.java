/*
 * Navigation route named "export" that holds the editors to export plus three floorplan flags. Its
 * screen is an ExportContent built from the editor list alone, wrapped in a composable lambda.
 * equals, hashCode and toString cover the list and all three flags, so routes that differ only in
 * a flag are distinct.
 */
package ai.misato.navigation;

import ai.misato.library.CaptureEditor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ExportRoute extends NavigationRoute {
    public final List<CaptureEditor> captures;
    /**
     * Flags stored on the route and used by equals, hashCode and toString; the content lambda does
     * not receive them.
     */
    public final boolean exportFloorplanOnly;
    public final boolean includeFloorplanFurniture;
    public final boolean includeFloorplanDimensions;

    public ExportRoute(List<CaptureEditor> captures, boolean exportFloorplanOnly, boolean includeFloorplanFurniture, boolean includeFloorplanDimensions) {
        super("export", ComposableLambdaKt.composableLambdaInstance(-247680489, true, new ExportContent(captures)));
        // Runs after super has already built ExportContent from the list, so a null list fails
        // only after that construction.
        Intrinsics.checkNotNullParameter(captures, "captures");
        this.captures = captures;
        this.exportFloorplanOnly = exportFloorplanOnly;
        this.includeFloorplanFurniture = includeFloorplanFurniture;
        this.includeFloorplanDimensions = includeFloorplanDimensions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ExportRoute)) {
            return false;
        } else {
            ExportRoute that = (ExportRoute) obj;
            // List equality, then each flag compared in declaration order; the first mismatch
            // returns false.
            if (!Intrinsics.areEqual(this.captures, that.captures)) return false;
            if (this.exportFloorplanOnly != that.exportFloorplanOnly) return false;
            if (this.includeFloorplanFurniture != that.includeFloorplanFurniture) return false;
            if (this.includeFloorplanDimensions != that.includeFloorplanDimensions) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        var hash = captures.hashCode();
        // Each flag adds 1 or 0 after multiplying by 31. With list hash h and flags true, false,
        // true, the result is 29791 * h + 962, wrapping on int overflow.
        hash = (hash * 31) + (exportFloorplanOnly ? 1 : 0);
        hash = (hash * 31) + (includeFloorplanFurniture ? 1 : 0);
        hash = (hash * 31) + (includeFloorplanDimensions ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        var sb = new StringBuilder();
        sb.append("ExportRoute").append('(');
        sb.append("captures=").append(this.captures).append(", ");
        sb.append("exportFloorplanOnly=").append(this.exportFloorplanOnly).append(", ");
        sb.append("includeFloorplanFurniture=").append(this.includeFloorplanFurniture).append(", ");
        sb.append("includeFloorplanDimensions=").append(this.includeFloorplanDimensions);
        sb.append(')');
        return sb.toString();
    }
}
