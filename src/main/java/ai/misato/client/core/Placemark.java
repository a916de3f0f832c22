/*
 * Holds ten nullable text fields describing a place (name, isoCountryCode, country, postalCode,
 * two administrative levels, two locality levels and two thoroughfare levels) and converts them to
 * and from a structured encoding. Objects come either from the plain constructor, which stores
 * each argument as given, or from the nested serializer's deserialize. That method calls the
 * mask-taking constructor, so any element absent from the input ends up null. The descriptor fixes
 * element indices 0 to 9 in field order, and deserialize, serialize and childSerializers each rely
 * on those same indices, so adding or reordering a field means changing all four in step. Encoding
 * skips null fields unless the encoder asks for defaults, and decoding turns those omissions back
 * into null.
 */
package ai.misato.client.core;

import codec.StructureDecoder;
import codec.StructureEncoder;

import com.google.android.gms.common.api.internal.ObjectChecks;
import com.google.android.gms.internal.firebase_auth_api.StringHelpers;

import errors.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Immutable once constructed; every field takes part in equals, hashCode and toString, in
 * declaration order.
 */
public final class Placemark {
    /**
     * Lets callers reach the serializer singleton without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    /**
     * All ten fields are nullable strings, and neither constructor checks their content, so
     * isoCountryCode or postalCode holds whatever text was passed in or decoded.
     */
    public final String name;
    public final String isoCountryCode;
    public final String country;
    public final String postalCode;
    public final String administrativeArea;
    public final String subAdministrativeArea;
    public final String locality;
    public final String subLocality;
    public final String thoroughfare;
    public final String subThoroughfare;

    // Each bit of seen marks a field that was present in the decoded input; absent fields stay null.
    public Placemark(int seen, String name, String isoCountryCode, String country, String postalCode,
            String administrativeArea, String subAdministrativeArea, String locality, String subLocality,
            String thoroughfare, String subThoroughfare) {
        // The required-field mask is 0 because all ten elements are added to the descriptor as
        // optional, so no value of seen reaches the throw.
        if ((seen & 0) != 0) {
            plugin.PluginHelpers.throwMissingFields(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each bit is 1 << element index: name is 1, isoCountryCode 2, country 4, and so on up to
        // subThoroughfare at 0x200 (index 9). For example seen = 0x41 (65) keeps name and locality
        // and sets the other eight fields to null, regardless of the arguments passed for them.
        if ((seen & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.isoCountryCode = null;
        } else {
            this.isoCountryCode = isoCountryCode;
        }
        if ((seen & 4) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((seen & 8) == 0) {
            this.postalCode = null;
        } else {
            this.postalCode = postalCode;
        }
        if ((seen & 0x10) == 0) {
            this.administrativeArea = null;
        } else {
            this.administrativeArea = administrativeArea;
        }
        if ((seen & 0x20) == 0) {
            this.subAdministrativeArea = null;
        } else {
            this.subAdministrativeArea = subAdministrativeArea;
        }
        if ((seen & 0x40) == 0) {
            this.locality = null;
        } else {
            this.locality = locality;
        }
        if ((seen & 0x80) == 0) {
            this.subLocality = null;
        } else {
            this.subLocality = subLocality;
        }
        if ((seen & 0x100) == 0) {
            this.thoroughfare = null;
        } else {
            this.thoroughfare = thoroughfare;
        }
        if ((seen & 0x200) == 0) {
            this.subThoroughfare = null;
        } else {
            this.subThoroughfare = subThoroughfare;
        }
    }

    /**
     * Constructor for building a value directly in code: there is no seen mask, so each argument,
     * null or not, is stored unchanged.
     */
    public Placemark(String name, String isoCountryCode, String country, String postalCode, String administrativeArea,
            String subAdministrativeArea, String locality, String subLocality, String thoroughfare,
            String subThoroughfare) {
        this.name = name;
        this.isoCountryCode = isoCountryCode;
        this.country = country;
        this.postalCode = postalCode;
        this.administrativeArea = administrativeArea;
        this.subAdministrativeArea = subAdministrativeArea;
        this.locality = locality;
        this.subLocality = subLocality;
        this.thoroughfare = thoroughfare;
        this.subThoroughfare = subThoroughfare;
    }

    /**
     * Compares the ten fields in declaration order and returns false at the first mismatch; null
     * or an object of another class fails the instanceof check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Placemark)) {
            return false;
        }
        Placemark placemark = (Placemark) o;
        String name = placemark.name;
        if (!ObjectChecks.areEqual(this.name, name)) {
            return false;
        }
        if (!ObjectChecks.areEqual(isoCountryCode, placemark.isoCountryCode)) {
            return false;
        }
        if (!ObjectChecks.areEqual(country, placemark.country)) {
            return false;
        }
        if (!ObjectChecks.areEqual(postalCode, placemark.postalCode)) {
            return false;
        }
        if (!ObjectChecks.areEqual(administrativeArea, placemark.administrativeArea)) {
            return false;
        }
        if (!ObjectChecks.areEqual(subAdministrativeArea, placemark.subAdministrativeArea)) {
            return false;
        }
        if (!ObjectChecks.areEqual(locality, placemark.locality)) {
            return false;
        }
        if (!ObjectChecks.areEqual(subLocality, placemark.subLocality)) {
            return false;
        }
        if (!ObjectChecks.areEqual(thoroughfare, placemark.thoroughfare)) {
            return false;
        }
        if (!ObjectChecks.areEqual(subThoroughfare, placemark.subThoroughfare)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the multiply-by-31 scheme with null counted as 0, matching equals. Example:
     * thoroughfare = "a" (String hash 97) and all else null gives (0 + 97) * 31 = 3007, plus 0 for
     * subThoroughfare, so 3007. The name hash is multiplied by 31 nine times, so for most names
     * the sum wraps on int overflow, which is harmless for hashing.
     */
    @Override
    public final int hashCode() {
        int none = 0;
        String name = this.name;
        int hash1 = (name == null ? 0 : name.hashCode()) * 31;
        String isoCountryCode = this.isoCountryCode;
        int hash2 = (hash1 + (isoCountryCode == null ? 0 : isoCountryCode.hashCode())) * 31;
        String country = this.country;
        int hash3 = (hash2 + (country == null ? 0 : country.hashCode())) * 31;
        String postalCode = this.postalCode;
        int hash4 = (hash3 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String administrativeArea = this.administrativeArea;
        int hash5 = (hash4 + (administrativeArea == null ? 0 : administrativeArea.hashCode())) * 31;
        String subAdministrativeArea = this.subAdministrativeArea;
        int hash6 = (hash5 + (subAdministrativeArea == null ? 0 : subAdministrativeArea.hashCode())) * 31;
        String locality = this.locality;
        int hash7 = (hash6 + (locality == null ? 0 : locality.hashCode())) * 31;
        String subLocality = this.subLocality;
        int hash8 = (hash7 + (subLocality == null ? 0 : subLocality.hashCode())) * 31;
        String thoroughfare = this.thoroughfare;
        int hash9 = (hash8 + (thoroughfare == null ? 0 : thoroughfare.hashCode())) * 31;
        String subThoroughfare = this.subThoroughfare;
        return hash9 + (subThoroughfare != null ? subThoroughfare.hashCode() : none);
    }

    @Override
    public final String toString() {
        // Appends every field but the last here; subThoroughfare and the closing parenthesis go to
        // StringHelpers.build together with the builder.
        return StringHelpers.build(new StringBuilder("Placemark(name=").append(name)
                .append(", isoCountryCode=").append(isoCountryCode).append(", country=").append(country)
                .append(", postalCode=").append(postalCode)
                .append(", administrativeArea=").append(administrativeArea)
                .append(", subAdministrativeArea=").append(subAdministrativeArea)
                .append(", locality=").append(locality).append(", subLocality=").append(subLocality)
                .append(", thoroughfare=").append(thoroughfare)
                .append(", subThoroughfare="), subThoroughfare, ")");
    }

    /**
     * Stateless singleton whose descriptor is built once at class load and shared, via
     * getDescriptor, by deserialize and serialize.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order here defines indices 0 to 9, one per field in declaration order. Each
            // element is optional, which matches the zero required-field mask in the mask-taking
            // constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Placemark",
                    INSTANCE, 10);
            generatedDescriptor.addElement("name", true);
            generatedDescriptor.addElement("isoCountryCode", true);
            generatedDescriptor.addElement("country", true);
            generatedDescriptor.addElement("postalCode", true);
            generatedDescriptor.addElement("administrativeArea", true);
            generatedDescriptor.addElement("subAdministrativeArea", true);
            generatedDescriptor.addElement("locality", true);
            generatedDescriptor.addElement("subLocality", true);
            generatedDescriptor.addElement("thoroughfare", true);
            generatedDescriptor.addElement("subThoroughfare", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public Placemark deserialize(Decoder decoder) {
            ObjectChecks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder composite = decoder.beginStructure(descriptor);
            // Two paths: a sequential decoder yields all ten elements in index order and every
            // seen bit is set; otherwise elements come by index in any order, and only those
            // actually read set their bit.
            boolean sequential = composite.decodeSequentially();
            // Each local is assigned on both branches before the constructor call; on the loop
            // path they start at null, and the constructor nulls unread fields by their cleared
            // bits in any case.
            String subThoroughfare = null;
            String name;
            String subLocality;
            String locality;
            String subAdministrativeArea;
            String postalCode;
            String thoroughfare;
            String administrativeArea;
            String country;
            String isoCountryCode;
            int seen;
            if (sequential) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                name = (String) composite.decodeNullableElement(descriptor, 0, stringSerializer, null);
                isoCountryCode = (String) composite.decodeNullableElement(descriptor, 1, stringSerializer, null);
                country = (String) composite.decodeNullableElement(descriptor, 2, stringSerializer, null);
                postalCode = (String) composite.decodeNullableElement(descriptor, 3, stringSerializer, null);
                administrativeArea = (String) composite.decodeNullableElement(descriptor, 4, stringSerializer, null);
                subAdministrativeArea = (String) composite.decodeNullableElement(descriptor, 5, stringSerializer, null);
                locality = (String) composite.decodeNullableElement(descriptor, 6, stringSerializer, null);
                subLocality = (String) composite.decodeNullableElement(descriptor, 7, stringSerializer, null);
                thoroughfare = (String) composite.decodeNullableElement(descriptor, 8, stringSerializer, null);
                subThoroughfare = (String) composite.decodeNullableElement(descriptor, 9, stringSerializer, null);
                // 1023 is 2^10 - 1 (0x3FF), one bit for each of the ten elements, so the
                // constructor keeps every decoded value, nulls included.
                seen = 1023;
            } else {
                int reading = 1;
                seen = 0;
                subAdministrativeArea = null;
                locality = null;
                thoroughfare = null;
                country = null;
                isoCountryCode = null;
                subLocality = null;
                name = null;
                postalCode = null;
                administrativeArea = null;
                // Repeats until decodeElementIndex returns -1. Each known index reads its element
                // with the value read so far as the previous value, so a repeated index leaves the
                // field with the last result, and its bit stays set.
                while (reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            // break only leaves the switch; clearing reading is what stops the
                            // while loop on its next test.
                            reading = 0;
                            break;
                        case 0:
                            name = (String) composite.decodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, name);
                            seen |= 1;
                            break;
                        case 1:
                            isoCountryCode = (String) composite.decodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, isoCountryCode);
                            seen |= 2;
                            break;
                        case 2:
                            country = (String) composite.decodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, country);
                            seen |= 4;
                            break;
                        case 3:
                            postalCode = (String) composite.decodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, postalCode);
                            seen |= 8;
                            break;
                        case 4:
                            administrativeArea = (String) composite.decodeNullableElement(descriptor, 4, StringSerializer.INSTANCE, administrativeArea);
                            seen |= 0x10;
                            break;
                        case 5:
                            subAdministrativeArea = (String) composite.decodeNullableElement(descriptor, 5, StringSerializer.INSTANCE, subAdministrativeArea);
                            seen |= 0x20;
                            break;
                        case 6:
                            locality = (String) composite.decodeNullableElement(descriptor, 6, StringSerializer.INSTANCE, locality);
                            seen |= 0x40;
                            break;
                        case 7:
                            subLocality = (String) composite.decodeNullableElement(descriptor, 7, StringSerializer.INSTANCE, subLocality);
                            seen |= 0x80;
                            // Inside this switch-in-loop, continue and break both lead to the next
                            // loop test, so case 7 behaves like the other cases.
                            continue;
                        case 8:
                            thoroughfare = (String) composite.decodeNullableElement(descriptor, 8, StringSerializer.INSTANCE, thoroughfare);
                            seen |= 0x100;
                            break;
                        case 9:
                            subThoroughfare = (String) composite.decodeNullableElement(descriptor, 9, StringSerializer.INSTANCE, subThoroughfare);
                            seen |= 0x200;
                            break;
                        default:
                            // Any index other than -1 and 0 to 9 aborts decoding with
                            // UnknownFieldException carrying that index, before endStructure is
                            // reached.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Runs on both paths before the object is built, closing the structure whether or not
            // some elements were absent.
            composite.endStructure(descriptor);
            return new Placemark(seen, name, isoCountryCode, country, postalCode, administrativeArea,
                    subAdministrativeArea, locality, subLocality, thoroughfare, subThoroughfare);
        }

        public void serialize(Encoder encoder, Placemark value) {
            ObjectChecks.checkNotNullParameter(encoder, "encoder");
            ObjectChecks.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder composite = encoder.beginStructure(descriptor);
            // The encoder is asked again for each of the ten fields whether defaults should be
            // written. A field is encoded when that answer is true or its value is non-null. With
            // defaults off a null field is left out entirely, and deserialize then leaves its seen
            // bit clear so it comes back as null.
            boolean encodeDefaults = composite.shouldEncodeDefaults(descriptor);
            int none = 0;
            String name = value.name;
            if ((encodeDefaults || name != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, name);
            }
            boolean encodeDefaults1 = composite.shouldEncodeDefaults(descriptor);
            String isoCountryCode = value.isoCountryCode;
            if ((encodeDefaults1 || isoCountryCode != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, isoCountryCode);
            }
            boolean encodeDefaults2 = composite.shouldEncodeDefaults(descriptor);
            String country = value.country;
            if ((encodeDefaults2 || country != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, country);
            }
            boolean encodeDefaults3 = composite.shouldEncodeDefaults(descriptor);
            String postalCode = value.postalCode;
            if ((encodeDefaults3 || postalCode != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, postalCode);
            }
            boolean encodeDefaults4 = composite.shouldEncodeDefaults(descriptor);
            String administrativeArea = value.administrativeArea;
            if ((encodeDefaults4 || administrativeArea != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 4, StringSerializer.INSTANCE, administrativeArea);
            }
            boolean encodeDefaults5 = composite.shouldEncodeDefaults(descriptor);
            String subAdministrativeArea = value.subAdministrativeArea;
            if ((encodeDefaults5 || subAdministrativeArea != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 5, StringSerializer.INSTANCE, subAdministrativeArea);
            }
            boolean encodeDefaults6 = composite.shouldEncodeDefaults(descriptor);
            String locality = value.locality;
            if ((encodeDefaults6 || locality != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 6, StringSerializer.INSTANCE, locality);
            }
            boolean encodeDefaults7 = composite.shouldEncodeDefaults(descriptor);
            String subLocality = value.subLocality;
            if ((encodeDefaults7 || subLocality != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 7, StringSerializer.INSTANCE, subLocality);
            }
            boolean encodeDefaults8 = composite.shouldEncodeDefaults(descriptor);
            String thoroughfare = value.thoroughfare;
            if ((encodeDefaults8 || thoroughfare != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 8, StringSerializer.INSTANCE, thoroughfare);
            }
            boolean encodeDefaults9 = composite.shouldEncodeDefaults(descriptor);
            String subThoroughfare = value.subThoroughfare;
            if ((encodeDefaults9 || subThoroughfare != null ? 1 : none) != 0) {
                composite.encodeNullableElement(descriptor, 9, StringSerializer.INSTANCE, subThoroughfare);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that forwards to the typed overload; an argument of any other
            // class fails with ClassCastException at the cast.
            serialize(encoder, (Placemark) o);
        }

        /**
         * Private, so INSTANCE stays the only instance.
         */
        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // One nullable string serializer per element, in descriptor index order; all ten slots
            // wrap the same StringSerializer instance.
            KSerializer[] serializers = new KSerializer[10];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = builtins.Serializers.nullable(stringSerializer);
            serializers[1] = builtins.Serializers.nullable(stringSerializer);
            serializers[2] = builtins.Serializers.nullable(stringSerializer);
            serializers[3] = builtins.Serializers.nullable(stringSerializer);
            serializers[4] = builtins.Serializers.nullable(stringSerializer);
            serializers[5] = builtins.Serializers.nullable(stringSerializer);
            serializers[6] = builtins.Serializers.nullable(stringSerializer);
            serializers[7] = builtins.Serializers.nullable(stringSerializer);
            serializers[8] = builtins.Serializers.nullable(stringSerializer);
            serializers[9] = builtins.Serializers.nullable(stringSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so it has no type-argument serializers to report.
            return plugin.PluginHelpers.EMPTY_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same shared instance on each call.
            return $serializer.INSTANCE;
        }
    }
}
