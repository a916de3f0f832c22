/*
 * Holds a string id plus a map of Comment objects keyed by string, and converts it to and from a
 * structured format via kotlinx.serialization. The nested $serializer reads the two elements into
 * locals, marks each read index as a bit, and passes the mask to the constructor, which throws if
 * either bit is missing. Writing emits both elements unconditionally, using the map serializer
 * from the static serializers array, whose values are encoded by Comment's own serializer.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import f.Identifiable;

import fo.UnknownFieldException;

import ho.CompositeDecoder;
import ho.CompositeEncoder;

import io.GeneratedSerializer;
import io.MapSerializer;
import io.StringSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import se.PluginHelpers;

public final class Comments implements Identifiable {

    public final static Companion Companion = new Companion();

    // Create KSerializers for serialization class Comments
    public static final KSerializer[] serializers = new KSerializer[]{
            null,
            new MapSerializer(StringSerializer.INSTANCE, ai.misato.client.core.Comment.$serializer.INSTANCE, 1),
    };

    /**
     * (Required) Unique identifier
     */
    public final String id;

    /**
     * (Required) {@link Map} of the comments
     */
    public final Map<String, Comment> comments;


    /**
     * Constructor used by the serializer; each bit of seen marks a decoded field.
     */
    public Comments(int seen, String id, Map<String, Comment> comments) {
        super();

        // Both elements are required: bit 1 is id and bit 2 is comments, so the mask is 3.
        // Example: input holding only id gives seen 1, and 1 & 3 is not 3, so the missing-field
        // exception is raised.
        if ((3 & seen) != 3) {
            PluginHelpers.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = id;
        this.comments = comments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ai.misato.client.core.Comments)) {
            return false;
        }

        String id = this.id;
        Comments other = (Comments) o;
        if (!u0_2.i(id, other.id)) {
            return false;
        }

        if (!u0_2.i(this.comments, other.comments)) {
            return false;
        }

        return true;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced without null checks, and the result combines the same two
        // fields that equals compares.
        return (this.id.hashCode() * 31 + this.comments.hashCode());
    }

    @Override
    public String toString() {
        return "Comments(id=" + this.id + ", comments=" + this.comments + ")";
    }

    /**
     * $serializer (KSerializer) class for serialization of {@link Comments}.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;

        public static final $serializer INSTANCE = new Comments.$serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {

            KSerializer[] serializers = Comments.serializers;
            return (KSerializer<?>[]) (new KSerializer<?>[]{StringSerializer.INSTANCE, serializers[1]});
        }

        @Override
        public Comments deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");

            PluginGeneratedSerialDescriptor serialDescriptor = Comments.$serializer.descriptor;
            CompositeDecoder input = decoder.c(serialDescriptor);
            KSerializer[] serializers = Comments.serializers;
            boolean reading = true;
            int seen = 0;
            String id = null;
            Map comments = null;

            // Sequential formats read both elements in order, and seen is set to 3 directly.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(serialDescriptor, 0);
                comments = (Map) input.decodeSerializableElement(serialDescriptor, 1, serializers[1], (Object) null);

                seen = 3;
            } else {
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            // break leaves only the switch; the loop then ends because reading is
                            // now false.
                            break;
                        case 0:
                            id = input.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // Passes the map decoded so far as the previous value, so a repeated
                            // comments element is handed it.
                            comments = (Map) input.decodeSerializableElement(serialDescriptor, 1, serializers[1], comments);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closed before construction, so the missing-field check runs only after this object's
            // input is consumed.
            input.endStructure(serialDescriptor);

            return new Comments(seen, id, comments);
        }

        /**
         * Both elements are written every time, with no null check or default test, since neither
         * is optional.
         */
        public void serialize(Encoder encoder, Comments value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");

            SerialDescriptor serialDescriptor = Comments.$serializer.descriptor;
            CompositeEncoder output = encoder.c(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, value.id);
            KSerializer[] serializers = Comments.serializers;
            output.encodeSerializableElement(serialDescriptor, 1, serializers[1], value.comments);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts to Comments, so any other object fails with ClassCastException.
            serialize(encoder, (Comments) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Both elements are registered as required (false), which matches mask 3 in the
            // constructor; their names are the keys in the encoded form and their order fixes
            // indices 0 and 1.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Comments", INSTANCE, 2);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("comments", false);

            descriptor = serialDescriptor;
        }
    }

    /**
     * Companion object for Comments
     */
    public static final class Companion {

        public final KSerializer serializer() {
            return Comments.$serializer.INSTANCE;
        }
    }
}
