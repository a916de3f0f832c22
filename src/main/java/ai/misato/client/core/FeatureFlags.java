/*
 * Holds two required maps and converts them to and from kotlinx.serialization formats: flags maps
 * string keys to booleans, and overrides nests three string levels down to booleans. The nested
 * $serializer declares both elements required. deserialize records which ones appeared in a
 * two-bit mask, and the int-first constructor throws when either is missing. serialize always
 * writes both maps, and the no-argument constructor yields an instance with both fields empty.
 */
package ai.misato.client.core;

import collections.EmptyMap;

import com.google.android.gms.common.api.internal.u0_2;

import exceptions.UnknownFieldException;

import io.BooleanSerializer;
import io.GeneratedSerializer;
import io.MapSerializer;
import io.StringSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.PluginHelpers;

public final class FeatureFlags {

    public static final Companion Companion = new Companion();
    /**
     * Index 0 serializes flags as string to boolean; index 1 serializes overrides as string to
     * string to string to boolean, as in {"a": {"b": {"c": true}}}.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1), new MapSerializer(StringSerializer.INSTANCE, new MapSerializer(StringSerializer.INSTANCE, new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1), 1), 1)};

    public final Map flags;
    public final Map overrides;

    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.FeatureFlags", INSTANCE, 2);
            // false marks each element required, so decoded input must contain both keys or the
            // constructor throws.
            pluginGeneratedSerialDescriptor.addElement("flags", false);
            pluginGeneratedSerialDescriptor.addElement("overrides", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = FeatureFlags.$childSerializers;
            // The serializers are returned without nullable wrapping, so both elements are treated
            // as non-nullable.
            return new KSerializer[]{kSerializerArr[0], kSerializerArr[1]};
        }

        @Override
        public FeatureFlags deserialize(Decoder decoder) {
            Map map;
            int i;
            u0_2.q(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            encoding.CompositeDecoder c = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = FeatureFlags.$childSerializers;
            Map map2 = null;
            // In sequential mode both elements are read in order and mask 3 (binary 11) marks both
            // present.
            if (c.decodeSequentially()) {
                map = (Map) c.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], null);
                map2 = (Map) c.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], null);
                i = 3;
            } else {
                int i2 = 0;
                boolean z = true;
                Map map3 = null;
                // Otherwise keys come in any order; map2 temporarily holds flags and map3 holds
                // overrides, and each sets its own bit, 1 or 2.
                while (z) {
                    int x = c.decodeElementIndex(descriptor2);
                    if (x == -1) {
                        z = false;
                    } else if (x == 0) {
                        map2 = (Map) c.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], map2);
                        i2 |= 1;
                    } else if (x != 1) {
                        throw new UnknownFieldException(x);
                    } else {
                        map3 = (Map) c.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], map3);
                        i2 |= 2;
                    }
                }
                // map2 is copied to map before it is reassigned to overrides, so swapping these
                // two lines would lose the flags map.
                map = map2;
                map2 = map3;
                i = i2;
            }
            c.endStructure(descriptor2);
            return new FeatureFlags(i, map, map2);
        }

        public void serialize(Encoder encoder, FeatureFlags featureFlags) {
            u0_2.q(encoder, "encoder");
            u0_2.q(featureFlags, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            encoding.CompositeEncoder c = encoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = FeatureFlags.$childSerializers;
            // Both maps are written unconditionally, since neither element is optional and there
            // is no default to skip.
            c.encodeSerializableElement(descriptor2, 0, kSerializerArr[0], featureFlags.flags);
            c.encodeSerializableElement(descriptor2, 1, kSerializerArr[1], featureFlags.overrides);
            c.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (FeatureFlags) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public FeatureFlags() {
        this.flags = EmptyMap.INSTANCE;
        // overrides start out as the same empty map
        this.overrides = this.flags;
    }

    public FeatureFlags(int i, Map map, Map map2) {
        // Both bits must be set: if only flags was read the mask is 1, and 1 & 3 = 1, not 3, so
        // the missing-field exception is raised using the descriptor's element names.
        if (3 != (i & 3)) {
            validation.FieldChecks.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.flags = map;
        this.overrides = map2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlags)) {
            return false;
        }
        FeatureFlags featureFlags = (FeatureFlags) obj;
        return u0_2.i(this.flags, featureFlags.flags) && u0_2.i(this.overrides, featureFlags.overrides);
    }

    @Override
    public final int hashCode() {
        // Combines the two map hashes as flags hash times 31 plus overrides hash, matching the
        // fields equals compares.
        return (this.flags.hashCode() * 31) + this.overrides.hashCode();
    }

    @Override
    public final String toString() {
        return "FeatureFlags(flags=" + this.flags + ", overrides=" + this.overrides + ")";
    }

}
