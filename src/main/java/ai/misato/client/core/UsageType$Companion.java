/*
 * Serializes UsageType values as a single plain string. Decoding maps "business", "education" and
 * "personal" to shared singleton instances and wraps any other string in a new CustomUsageType;
 * encoding writes the value field of whatever UsageType it is given.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import descriptors.DescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import models.BusinessUsageType;
import models.CustomUsageType;
import models.EducationUsageType;
import models.PersonalUsageType;
import models.UsageType;

public final class UsageType$Companion implements KSerializer {
public UsageType$Companion() {
}

public final KSerializer serializer() {
    return UsageType.Companion;
}

@Override
public final Object deserialize(Decoder decoder) {
  String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
  // Each case matches on the string's hash and then confirms with equals, because different
  // strings can share a hash; a mismatch falls through to the fallback. Matching is case
  // sensitive, so "Business" becomes a CustomUsageType.
  switch (value.hashCode()) {
      case -1146830912:
          if (value.equals("business")) {
              return BusinessUsageType.INSTANCE;
          }
          break;
      case -290756696:
          if (value.equals("education")) {
              return EducationUsageType.INSTANCE;
          }
          break;
      case 443164224:
          if (value.equals("personal")) {
              return PersonalUsageType.INSTANCE;
          }
          break;
  }
  // Values this client doesn't know are kept as they are
  return new CustomUsageType(value);
}

@Override
public final void serialize(Encoder encoder, Object value) {
  UsageType usageType = (UsageType) value;
  u0_2.o(encoder, "encoder");
  u0_2.o(usageType, "value");
  encoder.encodeString(usageType.value);
}

@Override
public final SerialDescriptor getDescriptor() {
    // The descriptor is obtained by name from DescriptorFactory on each call.
    return DescriptorFactory.forName("ai.misato.client.core.UsageType");
}
}
