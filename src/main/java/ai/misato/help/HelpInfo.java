/*
 * Groups the app's help pages into four topics, each holding a fixed list of HelpData pages: a
 * title string, a body string, an image, an optional video and a display format.
 * kotlinx.serialization handles the enum through $serializer, which writes only the constant's
 * ordinal against a four-entry enum descriptor. Companion.serializer() reads the lazy serializers
 * field, whose initializer HelpInfoSerializerProvider returns $serializer.INSTANCE. Because
 * helpData is never encoded, decoding yields the matching constant with its built-in pages.
 */
package ai.misato.help;

import ai.misato.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum HelpInfo {
    /**
     * Onboarding's three pages share one title and are the only pages using the fullscreen format;
     * every other topic uses Square.
     */
    Onboarding(CollectionsKt.listOf(new HelpData[]{
            new HelpData(R.string.MyFirstCapture, R.string.OnboardingSession_01, R.drawable.help_onboarding_session_01, null, HelpDataFormat.fullscreen),
            new HelpData(R.string.MyFirstCapture, R.string.OnboardingSession_02, R.drawable.help_onboarding_session_02, null, HelpDataFormat.fullscreen),
            new HelpData(R.string.MyFirstCapture, R.string.OnboardingSession_03, R.drawable.help_onboarding_session_03, null, HelpDataFormat.fullscreen)
    })),
    ObjectMasking(CollectionsKt.listOf(new HelpData(R.string.OBJECTMASKING, R.string.ObjectMaskingHelp, R.drawable.help_object_masking, null, HelpDataFormat.Square))),
    DetailSetting(CollectionsKt.listOf(new HelpData[]{
            new HelpData(R.string.OPTIMIZED, R.string.ReducedDetailHelp, R.drawable.help_detail_optimized, null, HelpDataFormat.Square),
            new HelpData(R.string.MEDIUM, R.string.MediumDetailHelp, R.drawable.help_detail_medium, null, HelpDataFormat.Square),
            new HelpData(R.string.FULL, R.string.FullDetailHelp, R.drawable.help_detail_full, null, HelpDataFormat.Square),
            new HelpData(R.string.RAW, R.string.RawDetailHelp, R.drawable.help_detail_raw, null, HelpDataFormat.Square)
    })),
    /**
     * PhotoSession is the only topic whose pages link a HelpVideo, and its last page passes null
     * for the video.
     */
    PhotoSession(CollectionsKt.listOf(new HelpData[]{
            new HelpData(R.string.PickingASubject, R.string.PhotoPickingSubjectHelp, R.drawable.help_photo_session_a, HelpVideo.ChoosingPhotoSubject, HelpDataFormat.Square),
            new HelpData(R.string.AutoVsManual, R.string.PhotoAutoVsManualHelp, R.drawable.help_auto_vs_manual, HelpVideo.AutoVsManualShutter, HelpDataFormat.Square),
            new HelpData(R.string.HowToCapture, R.string.PhotoHowToCaptureHelp, R.drawable.help_photo_session_b, HelpVideo.HowToCapturePhoto, HelpDataFormat.Square),
            new HelpData(R.string.CloudProcessing, R.string.CloudProcessingHelp, R.drawable.help_cloud_processing, null, HelpDataFormat.Square)
    }));

    /**
     * Set once per constant at class initialisation, so every reader of a constant sees the same
     * list object.
     */
    public final List<HelpData> helpData;

    HelpInfo(List<HelpData> helpData) {
        this.helpData = helpData;
    }

    /**
     * PUBLICATION lets concurrent first readers each run the provider but publishes only one
     * result. Since the provider always returns the same singleton, every caller gets the same
     * serializer.
     */
    public static final Lazy<KSerializer<Object>> serializers = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, HelpInfoSerializerProvider.INSTANCE
    );

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<HelpInfo> serializer() {
            // The lazy value is typed for Object, so a double cast is needed to return it as a
            // HelpInfo serializer.
            return (KSerializer<HelpInfo>) (KSerializer) serializers.getValue();
        }
    }

    public static final class $serializer implements GeneratedSerializer<HelpInfo> {
        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element names, their order and the count of 4 must match the enum's declaration
            // order. serialize writes ordinal() and deserialize indexes values(), so reordering
            // constants without reordering these entries would decode to the wrong constant.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("ai.misato.help.HelpInfo", 4);
            enumDescriptor.addElement("Onboarding", false);
            enumDescriptor.addElement("ObjectMasking", false);
            enumDescriptor.addElement("DetailSetting", false);
            enumDescriptor.addElement("PhotoSession", false);
            descriptor = enumDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Describes helpData as a list of HelpData, although serialize and deserialize below
            // encode only the ordinal.
            return new KSerializer[]{
                    new ArrayListSerializer(HelpData.Companion.serializer()),
            };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HelpInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // For example, DetailSetting is written as index 2.
            encoder.encodeEnum(descriptor, value.ordinal());
        }

        @Override
        public HelpInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // An index of 2 maps back to values()[2], DetailSetting. An index outside 0 to 3 would
            // make the array access throw.
            return HelpInfo.values()[decoder.decodeEnum(descriptor)];
        }

        /**
         * The private constructor keeps INSTANCE the only instance.
         */
        private $serializer() {
        }
    }
}
