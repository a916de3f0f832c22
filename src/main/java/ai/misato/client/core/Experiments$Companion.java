/*
 * Serializes experiment identifiers as plain strings. deserialize compares the string it obtains
 * against two known names and returns their shared instances, turning any other string into a new
 * CustomExperiment. serialize writes the stored value string.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import descriptors.Descriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import model.CustomExperiment;
import model.Experiments;
import model.GetTheAppModal;
import model.WebLandingPageHeroVideoTest;

public final class Experiments$Companion implements KSerializer {
   @Override
   public final Object deserialize(Decoder decoder) {
      String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
      // Only exact matches count: "get_the_app_modal" gives the shared GetTheAppModal instance,
      // while any other text becomes a new CustomExperiment holding that text.
      return (Experiments)(u0_2.i(value, "web_landing_page_hero_video_test") ? (Experiments)WebLandingPageHeroVideoTest.INSTANCE : (u0_2.i(value, "get_the_app_modal") ? (Experiments)GetTheAppModal.INSTANCE : new CustomExperiment(value)));
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return Descriptors.stringDescriptor("ai.misato.client.core.Experiments");
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Experiments experiments = (Experiments)value;
      u0_2.o(encoder, "encoder");
      u0_2.o(experiments, "value");
      encoder.encodeString(experiments.value);
   }

   public final KSerializer serializer() {
      return Experiments.Companion;
   }
}
