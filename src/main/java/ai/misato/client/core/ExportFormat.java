/*
 * Models an export format as twenty-two fixed singleton subclasses plus an open
 * CustomExportFormat, each carried on the wire as one string. The Companion is the serializer:
 * deserialize switches on the decoded string and returns the matching shared INSTANCE, or a new
 * CustomExportFormat for anything else, and serialize writes formatName back unchanged. The static
 * initializer also stores in values whatever q1_2.J returns for ExportFormatValues, whose invoke
 * lists the known singletons. Adding a format therefore touches three places: a subclass with its
 * string, a case in the switch and an entry in ExportFormatValues. A string missing from the
 * switch still decodes, but only as a custom format.
 */
package ai.misato.client.core;

import a8.f0_2;

import ah.q1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@lo.m_2(with = ExportFormat.Companion.class)
public abstract class ExportFormat {

    /**
     * Shared serializer; serializer() returns this same object.
     */
    public static final Companion Companion;
    /**
     * Holds the q1_2.J result built from ExportFormatValues.INSTANCE; it is assigned once, in the
     * static initializer, right after Companion.
     */
    public static final en.k_2 values;

    static {
        Companion = new Companion();
        values = q1_2.J(ExportFormatValues.INSTANCE);
    }

    /**
     * Exact wire string. Matching in deserialize is case-sensitive, so "GLTF" decodes as a
     * CustomExportFormat, not GltfFormat.
     */
    public final String formatName;

    public ExportFormat(String formatName) {
        this.formatName = formatName;
    }

    /**
     * Each known format keeps one shared INSTANCE, which deserialize returns for its string, so
     * decoded known formats can be compared by identity.
     */
    public static final class GltfFormat extends ExportFormat {
        public static final GltfFormat INSTANCE;

        static {
            INSTANCE = new GltfFormat();
        }

        public GltfFormat() {
            super("gltf");
        }
    }

    public static final class VideoFormat extends ExportFormat {
        public static final VideoFormat INSTANCE;

        static {
            INSTANCE = new VideoFormat();
        }

        public VideoFormat() {
            super("video");
        }
    }

    public static final class ImagesFormat extends ExportFormat {
        public static final ImagesFormat INSTANCE;

        static {
            INSTANCE = new ImagesFormat();
        }

        public ImagesFormat() {
            super("images");
        }
    }

    public static final class ObjFormat extends ExportFormat {
        public static final ObjFormat INSTANCE;

        static {
            INSTANCE = new ObjFormat();
        }

        public ObjFormat() {
            super("obj");
        }
    }

    public static final class StlFormat extends ExportFormat {
        public static final StlFormat INSTANCE;

        static {
            INSTANCE = new StlFormat();
        }

        public StlFormat() {
            super("stl");
        }
    }

    public static final class DaeFormat extends ExportFormat {
        public static final DaeFormat INSTANCE;

        static {
            INSTANCE = new DaeFormat();
        }

        public DaeFormat() {
            super("dae");
        }
    }

    public static final class FbxFormat extends ExportFormat {
        public static final FbxFormat INSTANCE;

        static {
            INSTANCE = new FbxFormat();
        }

        public FbxFormat() {
            super("fbx");
        }
    }

    public static final class PlyFormat extends ExportFormat {
        public static final PlyFormat INSTANCE;

        static {
            INSTANCE = new PlyFormat();
        }

        public PlyFormat() {
            super("ply");
        }
    }

    public static final class XyzFormat extends ExportFormat {
        public static final XyzFormat INSTANCE;

        static {
            INSTANCE = new XyzFormat();
        }

        public XyzFormat() {
            super("xyz");
        }
    }

    public static final class PtsFormat extends ExportFormat {
        public static final PtsFormat INSTANCE;

        static {
            INSTANCE = new PtsFormat();
        }

        public PtsFormat() {
            super("pts");
        }
    }

    /**
     * Plain "dxf"; the floorplan DXF variants below use distinct strings, so neither decodes as
     * the other.
     */
    public static final class DxfFormat extends ExportFormat {
        public static final DxfFormat INSTANCE;

        static {
            INSTANCE = new DxfFormat();
        }

        public DxfFormat() {
            super("dxf");
        }
    }

    public static final class LasFormat extends ExportFormat {
        public static final LasFormat INSTANCE;

        static {
            INSTANCE = new LasFormat();
        }

        public LasFormat() {
            super("las");
        }
    }

    /**
     * "blueprint" and "annotatedBlueprint" are separate strings, each mapped to its own singleton.
     */
    public static final class BlueprintFormat extends ExportFormat {
        public static final BlueprintFormat INSTANCE;

        static {
            INSTANCE = new BlueprintFormat();
        }

        public BlueprintFormat() {
            super("blueprint");
        }
    }

    public static final class AnnotatedBlueprintFormat extends ExportFormat {
        public static final AnnotatedBlueprintFormat INSTANCE;

        static {
            INSTANCE = new AnnotatedBlueprintFormat();
        }

        public AnnotatedBlueprintFormat() {
            super("annotatedBlueprint");
        }
    }

    /**
     * The floorplan strings end in an upper-case suffix, as in "floorplanDXF"; a sender writing
     * "floorplanDxf" gets a CustomExportFormat back.
     */
    public static final class FloorplanDxfFormat extends ExportFormat {
        public static final FloorplanDxfFormat INSTANCE;

        static {
            INSTANCE = new FloorplanDxfFormat();
        }

        public FloorplanDxfFormat() {
            super("floorplanDXF");
        }
    }

    public static final class FloorplanSvgFormat extends ExportFormat {
        public static final FloorplanSvgFormat INSTANCE;

        static {
            INSTANCE = new FloorplanSvgFormat();
        }

        public FloorplanSvgFormat() {
            super("floorplanSVG");
        }
    }

    public static final class FloorplanPngFormat extends ExportFormat {
        public static final FloorplanPngFormat INSTANCE;

        static {
            INSTANCE = new FloorplanPngFormat();
        }

        public FloorplanPngFormat() {
            super("floorplanPNG");
        }
    }

    /**
     * The Basic variants insert "Basic" after "floorplan" and keep the upper-case suffix, for
     * example "floorplanBasicSVG".
     */
    public static final class FloorplanBasicDxfFormat extends ExportFormat {
        public static final FloorplanBasicDxfFormat INSTANCE;

        static {
            INSTANCE = new FloorplanBasicDxfFormat();
        }

        public FloorplanBasicDxfFormat() {
            super("floorplanBasicDXF");
        }
    }

    public static final class FloorplanBasicSvgFormat extends ExportFormat {
        public static final FloorplanBasicSvgFormat INSTANCE;

        static {
            INSTANCE = new FloorplanBasicSvgFormat();
        }

        public FloorplanBasicSvgFormat() {
            super("floorplanBasicSVG");
        }
    }

    public static final class FloorplanBasicPngFormat extends ExportFormat {
        public static final FloorplanBasicPngFormat INSTANCE;

        static {
            INSTANCE = new FloorplanBasicPngFormat();
        }

        public FloorplanBasicPngFormat() {
            super("floorplanBasicPNG");
        }
    }

    public static final class SkyboxFormat extends ExportFormat {
        public static final SkyboxFormat INSTANCE;

        static {
            INSTANCE = new SkyboxFormat();
        }

        public SkyboxFormat() {
            super("skybox");
        }
    }

    /**
     * The last entry both in ExportFormatValues and in the switch.
     */
    public static final class RawImportFormat extends ExportFormat {
        public static final RawImportFormat INSTANCE;

        static {
            INSTANCE = new RawImportFormat();
        }

        public RawImportFormat() {
            super("rawImport");
        }
    }

    /**
     * Fallback for unrecognised strings, created anew on each decode. Equals is not overridden, so
     * two custom formats with the same formatName are unequal objects; compare formatName instead.
     */
    public static final class CustomExportFormat extends ExportFormat {
        public CustomExportFormat(String formatName) {
            super(formatName);
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            // The whole value is the single string obtained through f0_2.h.
            String name = f0_2.h(decoder, "decoder", "value");
            switch (name) {
                case "gltf":
                    return GltfFormat.INSTANCE;
                case "video":
                    return VideoFormat.INSTANCE;
                case "images":
                    return ImagesFormat.INSTANCE;
                // default sits in the middle of the switch, but Java still tries every case label
                // first. So "obj" through "rawImport" reach their own cases, and only unmatched
                // strings land here.
                default:
                    return new CustomExportFormat(name);
                case "obj":
                    return ObjFormat.INSTANCE;
                case "stl":
                    return StlFormat.INSTANCE;
                case "dae":
                    return DaeFormat.INSTANCE;
                case "fbx":
                    return FbxFormat.INSTANCE;
                case "ply":
                    return PlyFormat.INSTANCE;
                case "xyz":
                    return XyzFormat.INSTANCE;
                case "pts":
                    return PtsFormat.INSTANCE;
                case "dxf":
                    return DxfFormat.INSTANCE;
                case "las":
                    return LasFormat.INSTANCE;
                case "blueprint":
                    return BlueprintFormat.INSTANCE;
                case "annotatedBlueprint":
                    return AnnotatedBlueprintFormat.INSTANCE;
                case "floorplanDXF":
                    return FloorplanDxfFormat.INSTANCE;
                case "floorplanSVG":
                    return FloorplanSvgFormat.INSTANCE;
                case "floorplanPNG":
                    return FloorplanPngFormat.INSTANCE;
                case "floorplanBasicDXF":
                    return FloorplanBasicDxfFormat.INSTANCE;
                case "floorplanBasicSVG":
                    return FloorplanBasicSvgFormat.INSTANCE;
                case "floorplanBasicPNG":
                    return FloorplanBasicPngFormat.INSTANCE;
                case "skybox":
                    return SkyboxFormat.INSTANCE;
                case "rawImport":
                    return RawImportFormat.INSTANCE;
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Every subclass shares this one descriptor, with the serial name
            // ai.misato.client.core.ExportFormat.
            return nh.b_2.m("ai.misato.client.core.ExportFormat", mo.d_2.i_2.a);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ExportFormat value = (ExportFormat) obj;
            qn.j_2.e(encoder, "encoder");
            qn.j_2.e(value, "value");
            // Known and custom formats are written the same way, so a custom "usdz" read in is
            // written out as "usdz".
            encoder.q0(value.formatName);
        }

        /**
         * Returns the Companion itself, the same object named in the class annotation.
         */
        public final KSerializer<ExportFormat> serializer() {
            return Companion;
        }
    }
}
