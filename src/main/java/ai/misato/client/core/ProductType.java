/*
 * Declares the two product kinds as a closed enum whose serializer encodes by ordinal against an
 * enum descriptor. Companion.serializer() returns the generated $serializer through a lazily
 * published value. The serializer's encode and decode depend on the descriptor listing the
 * constants in the same order and count as the enum itself.
 */
package ai.misato.client.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum ProductType {
    Subs("subs"),
    InApp("inapp");

    public static final Companion Companion = new Companion();
    /**
     * Lower-case label kept on each constant; the $serializer below encodes ordinals against
     * descriptor element names and never reads this field.
     */
    public final String serialName;

    ProductType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Companion {
        public final KSerializer<ProductType> serializer() {
            // The double cast bridges the lazy's KSerializer<Object> type to
            // KSerializer<ProductType>; the instance is the same $serializer.
            return (KSerializer<ProductType>) (KSerializer) ProductType.serializerLazy.getValue();
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProductType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;
        static {
            // The element count and the order of the addElement calls must match the enum
            // constants, because serialize and deserialize index by ordinal. Adding a constant
            // without a matching element breaks both.
            EnumDescriptor serialDesc = new EnumDescriptor("ai.misato.client.core.ProductType", 2);
            serialDesc.addElement("Subs", false);
            serialDesc.addElement("InApp", false);
            descriptor = serialDesc;
            $stable = 8;
        }

        private $serializer() {}

        public void serialize(Encoder encoder, ProductType value) {
            // For example, InApp has ordinal 1, so it is written as descriptor element 1, named
            // "InApp".
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        public ProductType deserialize(Decoder decoder) {
            // An index outside 0..1 from the decoder would throw ArrayIndexOutOfBoundsException
            // here.
            return ProductType.values()[decoder.decodeEnum(getDescriptor())];
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            return new KSerializer[] { StringSerializer.INSTANCE };
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
    /**
     * PUBLICATION mode lets racing threads each run the initializer, but all of them observe one
     * published value, which is harmless since it always returns the same INSTANCE.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(
        kotlin.LazyThreadSafetyMode.PUBLICATION,
        () -> (KSerializer) $serializer.INSTANCE
    );
}
