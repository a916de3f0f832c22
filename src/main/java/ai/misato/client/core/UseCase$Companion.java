/*
 * Serializes UseCase values as a single plain string. Six known strings decode to their shared
 * singleton instances, and any other string becomes a new CustomUseCase. Encoding writes the value
 * field of the UseCase it is given, so known and custom values share one string form.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import descriptors.DescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import models.ArchitectureConstructionUseCase;
import models.AssetEquipmentObjectDesignUseCase;
import models.CustomUseCase;
import models.FacilityLayoutDesignUseCase;
import models.OtherUseCase;
import models.RealEstatePhotographyUseCase;
import models.SiteSurveyInspectionUseCase;
import models.UseCase;

public final class UseCase$Companion implements KSerializer {
public UseCase$Companion() {
}

public final KSerializer serializer() {
    return UseCase.Companion;
}

@Override
public final Object deserialize(Decoder decoder) {
  String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
  // A Java string switch compares with equals, so matching is exact and case sensitive: "Other"
  // reaches the default and yields a CustomUseCase, not OtherUseCase.INSTANCE.
  switch (value) {
      case "facilityLayoutDesign":
          return FacilityLayoutDesignUseCase.INSTANCE;
      case "other":
          return OtherUseCase.INSTANCE;
      case "realEstatePhotography":
          return RealEstatePhotographyUseCase.INSTANCE;
      case "architectureConstruction":
          return ArchitectureConstructionUseCase.INSTANCE;
      case "siteSurveyInspection":
          return SiteSurveyInspectionUseCase.INSTANCE;
      case "assetEquipmentObjectDesign":
          return AssetEquipmentObjectDesignUseCase.INSTANCE;
      default:
          break;
  }
  // Values this client doesn't know are kept as they are
  return new CustomUseCase(value);
}

@Override
public final void serialize(Encoder encoder, Object value) {
  UseCase useCase = (UseCase) value;
  u0_2.o(encoder, "encoder");
  u0_2.o(useCase, "value");
  // Only the value field is written, so two UseCase objects with the same value encode to the same
  // string whatever their class.
  encoder.encodeString(useCase.value);
}

@Override
public final SerialDescriptor getDescriptor() {
    // The descriptor is looked up by name from DescriptorFactory on each call.
    return DescriptorFactory.forName("ai.misato.client.core.UseCase");
}
}
