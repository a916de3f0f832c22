/*
 * Carries one required email string and converts it to and from structured formats through
 * kotlinx.serialization. The nested serializer describes one element named "email" and reads it
 * either in fixed order or by element index. It records whether the element arrived as bit 1 of a
 * mask. The mask constructor builds the object only when that bit is set and otherwise raises a
 * missing-field error. Direct callers use the one-argument constructor instead. The Companion
 * returns the single serializer instance.
 */
package ai.misato.auth;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TransferRequest {
    public static final Companion Companion = new Companion();
    public final String email;

    /**
     * Static fields initialise in textual order, so INSTANCE is assigned before the static block
     * passes it to the descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<TransferRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.auth.TransferRequest", INSTANCE, 1);
            // The false argument marks email as not optional, which matches the constructor's
            // demand for bit 1.
            serialDescriptor.addElement("email", false);
            descriptor = serialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public TransferRequest deserialize(Decoder decoder) {
            String email;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Serves as the loop flag first, then holds the mask of the fields read
            int flags = 1;
            // In sequential mode the elements come in declaration order, so email is read
            // directly. flags keeps its initial 1, which also serves as the mask saying email was
            // seen.
            if (input.decodeSequentially()) {
                email = input.decodeStringElement(descriptor, 0);
            } else {
                email = null;
                int seenFields = 0;
                while (flags != 0) {
                    // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no
                    // elements remain, and that is the only way out of this loop.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        flags = 0;
                    } else if (index == 0) {
                        email = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                    } else {
                        // The descriptor has only index 0, so any other index is reported as an
                        // unknown field rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                // Example: for an input with no email, seenFields stays 0, and the constructor
                // then sees 0 & 1 = 0 and throws a missing-field error.
                flags = seenFields;
            }
            input.endStructure(descriptor);
            return new TransferRequest(flags, email);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TransferRequest transferRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(transferRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = TransferRequest.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            output.encodeStringElement(descriptor, 0, transferRequest.email);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<TransferRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The deserializer calls this constructor, and bit 1 of seenFields means email was read.
     * throwMissingFieldException always throws, so the throw null after it is never reached.
     */
    public TransferRequest(int seenFields, String email) {
        if (1 == (seenFields & 1)) {
            this.email = email;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public TransferRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((TransferRequest) obj).email);
    }

    @Override
    public final int hashCode() {
        // email is dereferenced with no null check, and both constructors only store a string that
        // was checked or decoded.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TransferRequest(email=");
        return builder.append(this.email).append(')').toString();
    }
}
