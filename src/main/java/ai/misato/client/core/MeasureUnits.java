/*
 * Models measurement unit systems as imperial and metric singletons, plus a custom subclass for
 * other strings. The Companion serializes a unit as its value string and maps the two known
 * strings back to their singletons. The class keeps a lazy holder of the known values built from
 * AllMeasureUnits.
 */
package ai.misato.client.core;

import a8.DecoderHelper;

import ah.LazyHelper;

import en.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.Serializable;

import mo.PrimitiveKind;

import nh.SerializationHelper;

import qn.Intrinsics;

@Serializable(
        with = MeasureUnits.Companion.class
)
public abstract class MeasureUnits {
    public static final MeasureUnits.Companion Companion = new MeasureUnits.Companion();
    /**
     * Unlike the other types in this package, the lazy holder is kept in a public static field. It
     * is initialized after Companion, in declaration order.
     */
    public static final Lazy allValues$delegate = LazyHelper.lazy(AllMeasureUnits.INSTANCE);
    public final String value;

    public MeasureUnits(String value) {
        this.value = value;
    }

    public static final class ImperialUnits extends MeasureUnits {
        public static final MeasureUnits.ImperialUnits INSTANCE = new MeasureUnits.ImperialUnits();

        public ImperialUnits() {
            super("imperial");
        }
    }

    public static final class MetricUnits extends MeasureUnits {
        public static final MeasureUnits.MetricUnits INSTANCE = new MeasureUnits.MetricUnits();

        public MetricUnits() {
            super("metric");
        }
    }

    /**
     * Wraps any unit string other than "imperial" or "metric". It is compared by identity, since
     * equals is not overridden.
     */
    public static final class CustomMeasureUnits extends MeasureUnits {
        public CustomMeasureUnits(String value) {
            super(value);
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            String value = DecoderHelper.readString(decoder, "decoder", "value");
            // The checks are exact and case-sensitive and run in order. "imperial" returns
            // ImperialUnits, "metric" returns MetricUnits, and "Metric" or "meters" returns a new
            // CustomMeasureUnits.
            return Intrinsics.areEqual(value, "imperial") ? MeasureUnits.ImperialUnits.INSTANCE : (Intrinsics.areEqual(value, "metric") ? MeasureUnits.MetricUnits.INSTANCE : new MeasureUnits.CustomMeasureUnits(value));
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // A string-kind primitive descriptor, so units are written as a plain string.
            return SerializationHelper.primitiveDescriptor("ai.misato.client.core.MeasureUnits", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            // The cast throws ClassCastException for other types, and both not-null checks run
            // before the string is written.
            MeasureUnits units = (MeasureUnits) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(units, "value");
            encoder.encodeString(units.value);
        }

        public final KSerializer<MeasureUnits> serializer() {
            return MeasureUnits.Companion;
        }
    }
}
