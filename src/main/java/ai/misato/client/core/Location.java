/*
 * Location holds a required latitude and longitude plus four optional Double readings, with
 * value-based equals, hashCode and toString. The nested serializer reads and writes it for
 * kotlinx.serialization as a six-element structure. Elements 0 and 1 are plain doubles, and
 * elements 2 to 5 are nullable doubles. While decoding, each field goes into a local, and each
 * index read sets a bit in seen1. That mask is handed to the seen1 constructor, which rejects a
 * missing latitude or longitude and turns unseen optional fields into null. The element order in
 * the static descriptor must match the indices used in serialize, deserialize and
 * childSerializers.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import serialization.UnknownFieldException;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.DoubleSerializer;
import io.GeneratedSerializer;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Location {
  public static final Companion Companion = new Companion();
  public final double latitude;

  public final double longitude;

  /**
   * Boxed so that null can mean the reading is absent; the serializer may leave a null field out
   * of the output entirely.
   */
  public final Double altitude;

  public final Double horizontalAccuracy;

  public final Double verticalAccuracy;

  public final Double timestamp;


  /**
   * Does no range or NaN checks, so any double, including NaN or values outside geographic ranges,
   * is stored as given.
   */
  public Location(double latitude, double longitude, Double altitude, Double horizontalAccuracy, Double verticalAccuracy, Double timestamp) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitude = altitude;
    this.horizontalAccuracy = horizontalAccuracy;
    this.verticalAccuracy = verticalAccuracy;
    this.timestamp = timestamp;
  }

  // Used by the serializer; seen1 has one bit per decoded field, latitude and longitude are required
  public Location(int seen1, double latitude, double longitude, Double altitude, Double horizontalAccuracy, Double verticalAccuracy, Double timestamp) {
    // Bits 1 and 2 are latitude and longitude. For seen1 = 5 (latitude and altitude only), 5 & 3 =
    // 1, which is not 3, so this throws. For seen1 = 7, the check passes and only altitude among
    // the optional fields is kept.
    if (3 != (seen1 & 3)) {
      SerializationHelper.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.latitude = latitude;
    this.longitude = longitude;
    // The mask bit, not the argument, decides each optional field: a caller passing a value
    // without its bit set (4, 8, 0x10 or 0x20 for indices 2 to 5) still gets null.
    if ((seen1 & 4) == 0) {
      this.altitude = null;
    } else {
      this.altitude = altitude;
    }
    if ((seen1 & 8) == 0) {
      this.horizontalAccuracy = null;
    } else {
      this.horizontalAccuracy = horizontalAccuracy;
    }
    if ((seen1 & 0x10) == 0) {
      this.verticalAccuracy = null;
    } else {
      this.verticalAccuracy = verticalAccuracy;
    }
    if ((seen1 & 0x20) == 0) {
      this.timestamp = null;
    } else {
      this.timestamp = timestamp;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Location)) return false;
    Location that = (Location) other;
    // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0, which
    // keeps equals consistent with Double.hashCode.
    if (Double.compare(this.latitude, that.latitude) != 0) return false;
    if (Double.compare(this.longitude, that.longitude) != 0) return false;
    if (!u0_2.i(this.altitude, that.altitude)) return false;
    if (!u0_2.i(this.horizontalAccuracy, that.horizontalAccuracy)) return false;
    if (!u0_2.i(this.verticalAccuracy, that.verticalAccuracy)) return false;
    if (!u0_2.i(this.timestamp, that.timestamp)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds all six fields with a multiplier of 31, with a null optional field adding 0. It must
    // cover the same fields as equals so that equal locations hash alike.
    int result = Double.hashCode(latitude) * 31;
    result = com.google.android.gms.internal.firebase_auth_api.a_2.b(longitude, result, 31);
    result = (result + (altitude == null ? 0 : altitude.hashCode())) * 31;
    result = (result + (horizontalAccuracy == null ? 0 : horizontalAccuracy.hashCode())) * 31;
    result = (result + (verticalAccuracy == null ? 0 : verticalAccuracy.hashCode())) * 31;
    return result + (timestamp == null ? 0 : timestamp.hashCode());
  }

  @Override
  public final String toString() {
    // Null optional fields appear as the text null.
    return "Location(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ", horizontalAccuracy=" + horizontalAccuracy + ", verticalAccuracy=" + verticalAccuracy + ", timestamp=" + timestamp + ")";
  }

  public static final class $serializer implements GeneratedSerializer {
    public static final int $stable = 0;
    public static final $serializer INSTANCE = new $serializer();
    /**
     * Set once in the static block below and shared by every call through INSTANCE.
     */
    private static final PluginGeneratedSerialDescriptor descriptor;

    private $serializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, Location value) {
      u0_2.o(encoder, "encoder");
      u0_2.o(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeDoubleElement(desc, 0, value.latitude);
      output.encodeDoubleElement(desc, 1, value.longitude);
      // Optional fields are written when defaults are encoded or when they are set
      boolean encodeDefaults = output.F(desc);
      Double fieldValue = value.altitude;
      if (encodeDefaults || fieldValue != null) {
        // When the check above says defaults are encoded, a null here is written as an explicit
        // null element rather than skipped.
        output.encodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, value.altitude);
      }

      encodeDefaults = output.F(desc);
      fieldValue = value.horizontalAccuracy;
      if (encodeDefaults || fieldValue != null) {
        output.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, value.horizontalAccuracy);
      }

      encodeDefaults = output.F(desc);
      fieldValue = value.verticalAccuracy;
      if (encodeDefaults || fieldValue != null) {
        output.encodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, value.verticalAccuracy);
      }

      encodeDefaults = output.F(desc);
      fieldValue = value.timestamp;
      if (encodeDefaults || fieldValue != null) {
        output.encodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, value.timestamp);
      }

      output.endStructure(desc);
    }

    @Override
    public Location deserialize(Decoder decoder) {
      u0_2.o(decoder, "decoder");
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      double latitude = 0.0D;
      double longitude = 0.0D;
      Double altitude = null;
      Double horizontalAccuracy = null;
      Double verticalAccuracy = null;
      Double timestamp = null;
      int seen1 = 0;
      boolean reading;
      // In sequential mode, the decoder supplies every element once and in index order, so all six
      // are read directly and seen1 becomes 63 (binary 111111, every bit set).
      if (input.decodeSequentially()) {
        latitude = input.decodeDoubleElement(desc, 0);
        longitude = input.decodeDoubleElement(desc, 1);
        DoubleSerializer serializer = DoubleSerializer.INSTANCE;
        altitude = (Double)input.decodeNullableSerializableElement(desc, 2, serializer, null);
        horizontalAccuracy = (Double)input.decodeNullableSerializableElement(desc, 3, serializer, null);
        verticalAccuracy = (Double)input.decodeNullableSerializableElement(desc, 4, serializer, null);
        timestamp = (Double)input.decodeNullableSerializableElement(desc, 5, serializer, null);
        seen1 = 63;
      } else {
        reading = true;

        while(reading) {
          // Otherwise, elements arrive in any order until -1 marks the end. Reading index 1 and
          // then index 0 moves seen1 from 2 to 3, which passes the required-field check.
          int index = input.decodeElementIndex(desc);
          switch (index) {
            case -1:
              reading = false;
              break;
            case 0:
              latitude = input.decodeDoubleElement(desc, 0);
              index = seen1 | 1;
              seen1 = index;
              break;
            case 1:
              longitude = input.decodeDoubleElement(desc, 1);
              index = seen1 | 2;
              seen1 = index;
              break;
            case 2:
              // The current local is passed as the previous value. A repeated index decodes again
              // and sets the same bit, and the last value read is kept.
              altitude = (Double)input.decodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, altitude);
              index = seen1 | 4;
              seen1 = index;
              break;
            case 3:
              horizontalAccuracy = (Double)input.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, horizontalAccuracy);
              index = seen1 | 8;
              seen1 = index;
              break;
            case 4:
              verticalAccuracy = (Double)input.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, verticalAccuracy);
              index = seen1 | 16;
              seen1 = index;
              break;
            case 5:
              timestamp = (Double)input.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, timestamp);
              index = seen1 | 32;
              seen1 = index;
              break;
            // Any index outside 0 to 5 stops decoding with UnknownFieldException before a Location
            // is built.
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // The structure is closed before construction, so a missing-field error from the constructor
      // is raised only after the whole input has been consumed.
      input.endStructure(desc);

      return new Location(seen1, latitude, longitude, altitude, horizontalAccuracy, verticalAccuracy, timestamp);
    }

    @Override
    public KSerializer[] childSerializers() {
      DoubleSerializer serializer = DoubleSerializer.INSTANCE;
      // The order must match the descriptor: two plain doubles for the required fields, then four
      // nullable wrappers for indices 2 to 5.
      KSerializer[] serializers = new KSerializer[]{serializer, serializer, BuiltinSerializers.nullable(serializer), BuiltinSerializers.nullable(serializer), BuiltinSerializers.nullable(serializer), BuiltinSerializers.nullable(serializer)};
      return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      // Location has no type parameters, so there are no parameter serializers to report.
      return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // Untyped entry point that casts and delegates; a value that is not a Location fails with
      // ClassCastException.
      this.serialize(encoder, (Location)value);
    }

    static {
      // The six elements are added in index order. The true flag marks indices 2 to 5 as optional,
      // which lines up with the constructor requiring only the low two mask bits.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Location", INSTANCE, 6);
      desc.addElement("latitude", false);
      desc.addElement("longitude", false);
      desc.addElement("altitude", true);
      desc.addElement("horizontalAccuracy", true);
      desc.addElement("verticalAccuracy", true);
      desc.addElement("timestamp", true);
      descriptor = desc;
    }
  }

  public static final class Companion {
    /**
     * Gives callers the shared serializer without referring to the nested class directly.
     */
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }
}
