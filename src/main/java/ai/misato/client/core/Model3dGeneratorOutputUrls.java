/*
 * Holds the single mesh string of a generator job's output and converts it with
 * kotlinx.serialization. The nested $serializer reads the one element into a local plus a seen bit
 * and passes both to the bit-mask constructor, which does not complete unless mesh was present.
 * serialize always writes mesh, and Companion.serializer returns the shared instance built in the
 * static block together with the one-element descriptor.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import fo.m_2;

import io.f0_2;
import io.m1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Model3dGeneratorOutputUrls {

    public static final Companion Companion = new Companion();

    /**
     * Element 0 and required. Model3dGeneratorJob holds this type only in its optional element 13.
     */
    public final String mesh;


    public static final class $serializer implements f0_2 {

        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         *
         * @returns array of childSerializers.
         */
        
        @Override
        
        public KSerializer[] childSerializers() {
            // A single string serializer, matching the single descriptor element.
            return new KSerializer[]{m1_2.a};
        }

        /**
         *
         * @returns descriptor
         */
        @Override
        
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        private $serializer() {
            // constructor for serializer
        }

        /**
         *
         * @returns typeParametersSerializers
         */
        @Override
        
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        @Override
        public  Model3dGeneratorOutputUrls deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            ho.a_2 beginStructure = decoder.c(descriptor);

            boolean decoding = true;

            String mesh = null;
            // Bit 0 records whether mesh was read; it stays 0 if the input has no mesh.
            int i = 0;

            if(beginStructure.y()) {
                mesh = beginStructure.u(getDescriptor(), 0);
                // Sequential decoding always reads the mesh
                i = 1;
            } else {
                while (decoding) {
                    // Index 0 reads mesh, -1 ends the loop, and any other index throws m_2. A
                    // repeated 0 overwrites mesh with the later value.
                    int index = beginStructure.x(getDescriptor());

                    switch (index) {
                        case 0:
                            mesh = beginStructure.u(getDescriptor(), 0);
                            i |= 1;
                            break;
                        case -1: decoding = false;
                            break;
                        default: throw new m_2(index);
                    }
                }
            }


            // Reached on both paths, before the object is constructed.
            beginStructure.a(descriptor);

            // i is 1 when mesh was read and 0 otherwise, and the constructor stops on 0.
            return  new Model3dGeneratorOutputUrls(i, mesh);
        }

        public void serialize(Encoder encoder, Model3dGeneratorOutputUrls model3dGeneratorOutputUrls) {
            u0_2.o(encoder, "encoder");
            u0_2.o(model3dGeneratorOutputUrls, "value");
            SerialDescriptor descriptor = getDescriptor();
            ho.b_2 beginStructure = encoder.c(descriptor);
            // Written with no check because mesh is required.
            beginStructure.C(0, model3dGeneratorOutputUrls.mesh, descriptor);
            beginStructure.a(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge overload: it casts and delegates, so an argument of another type throws
            // ClassCastException.
            serialize(encoder, (Model3dGeneratorOutputUrls) o);
        }

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // Element count 1, matching the single addElement call below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Model3dGeneratorOutputUrls", $serializerVar, 1);
            pluginGeneratedSerialDescriptor.addElement("mesh", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {

        /**
         *
         * @returns serializer
         */
        
        public final KSerializer serializer() {
            return Model3dGeneratorOutputUrls.$serializer.INSTANCE;
        }
    }

    /**
     *
     * to check object is equal to Model3dGeneratorOutputUrls
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Model3dGeneratorOutputUrls))  {
            return false;
        }

        Model3dGeneratorOutputUrls that = (Model3dGeneratorOutputUrls) o;

        // Equality depends on mesh alone.
        return u0_2.i(mesh, that.mesh);
    }

    /**
     *
     * @returns Object hash
     */
    @Override
    public final int hashCode() {
        // mesh is hashed directly with no null check, in line with it being a required element.
        return mesh.hashCode();
    }

    /**
     *
     * @return Model3dGeneratorOutputUrls to string
     */

    @Override
    public final String toString() {
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(new StringBuilder("Model3dGeneratorOutputUrls(mesh="), mesh, ")");
    }

/**
 * Bit 0 of seen1 marks the required mesh as decoded.
 */

public Model3dGeneratorOutputUrls(int seen1, String mesh) {
    // Only bit 0 is tested; for example seen1 = 3 passes because 3 & 1 = 1.
    if (1 != (seen1 & 1)) {
        se.a_2.Y(seen1, 1, $serializer.INSTANCE.getDescriptor());
        // throw null ends this path, so the final mesh field needs no assignment on it.
        throw null;
    }
    this.mesh = mesh;
}
}
