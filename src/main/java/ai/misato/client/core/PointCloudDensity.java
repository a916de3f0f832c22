/*
 * Models a point-cloud density setting as an open set of string-named values: three shared
 * singletons for the known names, plus Custom for any other name. The nested Companion is the
 * serializer that the annotation points at. It writes a value as its bare serialName string. When
 * reading, it maps a known string back to its singleton and wraps any other string in a new
 * Custom, so values this client does not know survive a round trip.
 */
package ai.misato.client.core;

import decoding.DecoderHelpers;

import descriptorutil.DescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lazyinit.LazyFactory;

import lazyvalue.LazyHolder;

import listutil.ListFactory;

@Serializable(with = PointCloudDensity.Companion.class)
public abstract class PointCloudDensity {
    public static final Companion Companion = new Companion();
    /**
     * The wire string and the only state a value carries; serialize writes nothing else, so two
     * values with the same name serialize identically whatever their subclass.
     */
    public final String serialName;

    public PointCloudDensity(String serialName) {
        this.serialName = serialName;
    }

    public static final class Low extends PointCloudDensity {
        /**
         * Decoding returns this shared instance, but the constructor is public and no equals
         * override exists here. A separately built Low is therefore a different object, so compare
         * by type or serialName rather than by reference.
         */
        public static final Low INSTANCE = new Low();
        public Low() {
            super("low");
        }
    }
    public static final class Medium extends PointCloudDensity {
        public static final Medium INSTANCE = new Medium();
        public Medium() {
            super("medium");
        }
    }
    public static final class High extends PointCloudDensity {
        public static final High INSTANCE = new High();
        public High() {
            super("high");
        }
    }
    /**
     * Catch-all for names outside the three known ones. A Custom built with a known name such as
     * "low" serializes to "low" and decodes back as Low.INSTANCE, not as a Custom.
     */
    public static final class Custom extends PointCloudDensity {
        public Custom(String serialName) {
            super(serialName);
        }
    }

    public static final class Companion implements KSerializer {
        public final SerialDescriptor getDescriptor() {
            // A primitive string kind makes formats such as JSON write the value as a plain string
            // rather than as an object.
            return DescriptorFactory.primitiveDescriptor(
                "ai.misato.client.core.PointCloudDensity",
                PrimitiveKind.STRING.INSTANCE
            );
        }

        public final void serialize(Encoder encoder, Object o) {
            PointCloudDensity value = (PointCloudDensity) o;
            encoder.encodeString(value.serialName);
        }

        public final Object deserialize(Decoder decoder) {
            String serialName = DecoderHelpers.decodeStringValue(decoder, "decoder", "value");
            int hashCode = serialName.hashCode();
            // Each branch first compares hash codes and then confirms with equals, so a hash
            // collision whose equals check fails drops through to the Custom return below. The
            // match is case-sensitive: "high" returns High.INSTANCE, while "High" or "ultra"
            // becomes a new Custom.
            if (hashCode != -1078030475) {
                if (hashCode != 107348) {
                    if (hashCode == 3202466) {
                        if (serialName.equals("high")) {
                            return High.INSTANCE;
                        }
                    }
                } else if (serialName.equals("low")) {
                    return Low.INSTANCE;
                }
            } else if (serialName.equals("medium")) {
                return Medium.INSTANCE;
            }
            // A fresh Custom is allocated on every decode of an unknown name, so two decodes of
            // "ultra" yield two distinct objects.
            return new Custom(serialName);
        }

        public final KSerializer<PointCloudDensity> serializer() {
            return PointCloudDensity.Companion;
        }
    }
    /**
     * Lazily built list of the three predefined densities in declaration order; Custom values are
     * never in it.
     */
    public static final LazyHolder serializerLazy$delegate = LazyFactory.lazy(() -> {
        return ListFactory.listOf(new PointCloudDensity[] {
            Low.INSTANCE,
            Medium.INSTANCE,
            High.INSTANCE
        });
    });
}
