/*
 * Supplies the known ExportFormat singletons for ExportFormat's static initializer, which passes
 * INSTANCE to q1_2.J and stores the result in ExportFormat.values. Each invoke call builds the
 * c_2.M result from a fresh array of all twenty-two singletons. The array follows the same order
 * as the deserialize switch cases.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.l_2;

import v9.c_2;

public final class ExportFormatValues extends l_2 implements Function0 {
    public static final ExportFormatValues INSTANCE = new ExportFormatValues();

    public ExportFormatValues() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The locals only shorten the array literal; the last three formats are referenced inline.
        // The array order follows the order in which the subclasses are declared.
        ExportFormat gltf = ExportFormat.GltfFormat.INSTANCE;
        ExportFormat video = ExportFormat.VideoFormat.INSTANCE;
        ExportFormat images = ExportFormat.ImagesFormat.INSTANCE;
        ExportFormat obj = ExportFormat.ObjFormat.INSTANCE;
        ExportFormat stl = ExportFormat.StlFormat.INSTANCE;
        ExportFormat dae = ExportFormat.DaeFormat.INSTANCE;
        ExportFormat fbx = ExportFormat.FbxFormat.INSTANCE;
        ExportFormat ply = ExportFormat.PlyFormat.INSTANCE;
        ExportFormat xyz = ExportFormat.XyzFormat.INSTANCE;
        ExportFormat pts = ExportFormat.PtsFormat.INSTANCE;
        ExportFormat dxf = ExportFormat.DxfFormat.INSTANCE;
        ExportFormat las = ExportFormat.LasFormat.INSTANCE;
        ExportFormat blueprint = ExportFormat.BlueprintFormat.INSTANCE;
        ExportFormat annotatedBlueprint = ExportFormat.AnnotatedBlueprintFormat.INSTANCE;
        ExportFormat floorplanDxf = ExportFormat.FloorplanDxfFormat.INSTANCE;
        ExportFormat floorplanSvg = ExportFormat.FloorplanSvgFormat.INSTANCE;
        ExportFormat floorplanPng = ExportFormat.FloorplanPngFormat.INSTANCE;
        ExportFormat floorplanBasicDxf = ExportFormat.FloorplanBasicDxfFormat.INSTANCE;
        ExportFormat floorplanBasicSvg = ExportFormat.FloorplanBasicSvgFormat.INSTANCE;
        // CustomExportFormat is absent, since it has no singleton. A format added to ExportFormat
        // must have its INSTANCE added here as well to appear in this result.
        return c_2.M(new ExportFormat[]{gltf, video, images, obj, stl, dae, fbx,
                ply, xyz, pts, dxf, las, blueprint, annotatedBlueprint, floorplanDxf, floorplanSvg,
                floorplanPng, floorplanBasicDxf, floorplanBasicSvg, ExportFormat.FloorplanBasicPngFormat.INSTANCE,
                ExportFormat.SkyboxFormat.INSTANCE, ExportFormat.RawImportFormat.INSTANCE});
    }
}
