/*
 * Represents a billing period unit serialized as a bare string. "day", "week", "month" and "year"
 * map to singletons, and CustomPeriodUnit covers any other text. The Companion reads the string
 * and returns the matching singleton or wraps the text. On output it writes serialValue unchanged,
 * so unknown units survive a round trip.
 */
package ai.misato.client.core;

import outlined.DecoderStrings;

import lazyinit.Lazies;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serialization.Serializable;

import descriptors.SerialHelpers;

import kinds.PrimitiveKinds;

import intrinsics.Intrinsics;

@Serializable(with = StripePeriodUnit.Companion.class)
public abstract class StripePeriodUnit {
    public static final Companion Companion = new Companion();
    public final String serialValue;

    public static final class Companion implements KSerializer {
        public final KSerializer<StripePeriodUnit> serializer() {
            return StripePeriodUnit.Companion;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return SerialHelpers.primitiveDescriptor("ai.misato.client.core.StripePeriodUnit", PrimitiveKinds.StringKind.INSTANCE);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String text = DecoderStrings.readString(decoder, "decoder", "value");
            // The checks run day, week, year, month. For example, "month" fails three comparisons
            // before returning MonthUnit.instance, and "quarter" falls through to a new
            // CustomPeriodUnit("quarter").
            return Intrinsics.areEqual(text, "day") ? DayUnit.instance : Intrinsics.areEqual(text, "week") ? WeekUnit.instance : Intrinsics.areEqual(text, "year") ? YearUnit.instance : Intrinsics.areEqual(text, "month") ? MonthUnit.instance : new CustomPeriodUnit(text);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            StripePeriodUnit periodUnit = (StripePeriodUnit) value;
            encoder.encodeString(periodUnit.serialValue);
        }
    }

    public static final class DayUnit extends StripePeriodUnit {
        public static final DayUnit instance = new DayUnit();

        public DayUnit() {
            super("day");
        }
    }

    public static final class MonthUnit extends StripePeriodUnit {
        public static final MonthUnit instance = new MonthUnit();

        public MonthUnit() {
            super("month");
        }
    }

    /**
     * Created only for unmatched text, as a new object on each decode. No equals is defined, so
     * two instances with the same text are not equal.
     */
    public static final class CustomPeriodUnit extends StripePeriodUnit {
        public CustomPeriodUnit(String str) {
            super(str);
        }
    }

    public static final class WeekUnit extends StripePeriodUnit {
        public static final WeekUnit instance = new WeekUnit();

        public WeekUnit() {
            super("week");
        }
    }

    public static final class YearUnit extends StripePeriodUnit {
        public static final YearUnit instance = new YearUnit();

        public YearUnit() {
            super("year");
        }
    }

    static {
        Lazies.lazy(StripePeriodUnitValues.INSTANCE);
    }

    public StripePeriodUnit(String str) {
        this.serialValue = str;
    }
}
