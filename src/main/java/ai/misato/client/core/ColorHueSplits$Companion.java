/*
 * Serializes ColorHueSplits as a single int. serialize writes the value field, and deserialize
 * maps 1, 2 and 3 to the shared OneSplit, TwoSplits and ThreeSplits instances and wraps any other
 * int in UnknownSplit.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import descriptor.DescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import model.ColorHueSplits;
import model.OneSplit;
import model.ThreeSplits;
import model.TwoSplits;
import model.UnknownSplit;

public final class ColorHueSplits$Companion implements KSerializer {
  @Override
  public final Object deserialize(Decoder decoder) {
    u0_2.o(decoder, "decoder");
    int value = decoder.decodeInt();
    // values other than 1, 2 and 3 are kept as unknown splits
    return value != 1 ? value != 2 ? value != 3 ? new UnknownSplit(value) : ThreeSplits.INSTANCE : TwoSplits.INSTANCE : OneSplit.INSTANCE;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    // The descriptor comes from DescriptorFactory.forName under the core-package class name.
    return DescriptorFactory.forName("ai.misato.client.core.ColorHueSplits");
  }

  @Override
  public final void serialize(Encoder encoder, Object o) {
    ColorHueSplits splits = (ColorHueSplits) o;
    u0_2.o(encoder, "encoder");
    u0_2.o(splits, "value");
    encoder.encodeInt(splits.value);
  }

  public final KSerializer serializer() {
    return ColorHueSplits.Companion;
  }
}
