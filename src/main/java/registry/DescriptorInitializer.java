package registry;

import help.HelpDataFormat;
import help.HelpInfo;
import help.HelpVideo;

import serial.EnumSerializers;

import json.JsonArraySerializer;
import json.JsonLiteralSerializer;
import json.JsonNullSerializer;
import json.JsonObjectSerializer;
import serialization.json.JsonPrimitiveSerializer;

import options.Mode;
import options.PrimaryMode;
import options.PrimaryVariant;
import options.SecondaryMode;
import options.SecondaryVariant;
import options.TertiaryMode;
import options.Variant;

import errors.CodedException;

import ai.misato.help.HelpData;

import com.facebook.imageutils.BitmapUtil;
import com.facebook.react.bridge.ModuleSpec;

import collections.ListBuilders;
import collections.MapBuilders;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import bitmap.BitmapDecodeConfig;

import provider.ViewManagerProvider;

/**
 * One Function0 shared by many lazy values; the kind fixed at construction selects which value
 * invoke builds.
 */
public final class DescriptorInitializer implements Function0 {
    public final int kind;

    public DescriptorInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * The time source is not kept; this behaves as kind 0, which returns 0L.
     */
    public DescriptorInitializer(AbstractLongTimeSource source) {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        try {
            switch(this.kind) {
                case 0: {
                    return 0L;
                }
                case 1: {
                    BitmapUtil util = BitmapUtil.INSTANCE;
                    return new BitmapDecodeConfig(12);
                }
                case 2: {
                    HelpData.Companion companion = HelpData.Companion;
                    // The string is the serializer's name, so it must stay paired with the enum
                    // whose values follow.
                    return EnumSerializers.createEnumSerializer("ai.misato.help.HelpVideo", HelpVideo.values());
                }
                case 3: {
                    HelpData.Companion companion = HelpData.Companion;
                    return EnumSerializers.createEnumSerializer("ai.misato.help.HelpDataFormat", HelpDataFormat.values());
                }
                case 4: {
                    return EnumSerializers.createEnumSerializer("ai.misato.help.HelpInfo", HelpInfo.values());
                }
                case 5: {
                    ModuleSpec spec = ModuleSpec.Companion.viewManagerSpec(new ViewManagerProvider(15));
                    return MapBuilders.mapOf(new Pair<>("DebuggingOverlay", spec));
                }
                // Kinds 6 to 9, 11 to 18 and 25 to 27 produce no value and return Unit.
                case 6:
                case 7:
                case 8:
                case 9: {
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Kinds 10 and 24 always fail with code 3 instead of returning a value.
                    throw new CodedException(3);
                }
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18: {
                    return Unit.INSTANCE;
                }
                case 19: {
                    return JsonPrimitiveSerializer.descriptor;
                }
                case 20: {
                    return JsonNullSerializer.descriptor;
                }
                case 21: {
                    return JsonLiteralSerializer.descriptor;
                }
                case 22: {
                    return JsonObjectSerializer.descriptor;
                }
                case 23: {
                    return JsonArraySerializer.descriptor;
                }
                case 24: {
                    throw new CodedException(3);
                }
                case 25:
                case 26:
                case 27: {
                    return Unit.INSTANCE;
                }
                case 28: {
                    return ListBuilders.listOf(new Mode[]{PrimaryMode.INSTANCE, SecondaryMode.INSTANCE, TertiaryMode.INSTANCE});
                }
                // Every kind above 28 lands here, so a new kind needs its own case before this
                // default.
                default: {
                    return ListBuilders.listOf(new Variant[]{PrimaryVariant.INSTANCE, SecondaryVariant.INSTANCE});
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller as thrown, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
