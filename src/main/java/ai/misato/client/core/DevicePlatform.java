/*
 * Models a device platform as three singleton subclasses plus an open CustomDevicePlatform, sent
 * as one string. The Companion serializer maps "ios", "android" and "web" to their shared INSTANCE
 * and any other string to a new CustomDevicePlatform. Serialize writes platformName back, so an
 * unknown value such as "tvos" round-trips unchanged.
 */
package ai.misato.client.core;

import a8.f0_2;

import ah.q1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.m_2;

import qn.j_2;

/**
 * Device platform type
 */
@m_2(with = DevicePlatform.Companion.class)
public abstract class DevicePlatform {

    /**
     * Shared serializer; serializer() returns this same object.
     */
    public static final Companion Companion;

    static {
        Companion = new Companion();
        q1_2.J(DevicePlatformValues.INSTANCE);
    }

    /**
     * Exact wire string, matched case-sensitively, so "iOS" decodes as a CustomDevicePlatform.
     */
    public final String platformName;

    public DevicePlatform(String platformName) {
        this.platformName = platformName;
    }

    public static final class IosPlatform extends DevicePlatform {
        public static final IosPlatform INSTANCE;

        static {
            INSTANCE = new IosPlatform();
        }

        public IosPlatform() {
            super("ios");
        }
    }

    public static final class AndroidPlatform extends DevicePlatform {
        public static final AndroidPlatform INSTANCE;

        static {
            INSTANCE = new AndroidPlatform();
        }

        public AndroidPlatform() {
            super("android");
        }
    }

    public static final class WebPlatform extends DevicePlatform {
        public static final WebPlatform INSTANCE;

        static {
            INSTANCE = new WebPlatform();
        }

        public WebPlatform() {
            super("web");
        }
    }

    /**
     * Made fresh on each decode of an unknown string. It has no equals override, so two instances
     * with the same platformName are unequal; compare platformName instead.
     */
    public static final class CustomDevicePlatform extends DevicePlatform {
        public CustomDevicePlatform(String platformName) {
            super(platformName);
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            String name = f0_2.h(decoder, "decoder", "value");
            switch (name) {
                case "ios":
                    return IosPlatform.INSTANCE;
                case "android":
                    return AndroidPlatform.INSTANCE;
                case "web":
                    return WebPlatform.INSTANCE;
                default:
                    // Reached for every string other than the three known ones.
                    return new CustomDevicePlatform(name);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // One descriptor serves all subclasses, under the serial name
            // ai.misato.client.core.DevicePlatform.
            return nh.b_2.m("ai.misato.client.core.DevicePlatform", mo.d_2.i_2.a);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            DevicePlatform value = (DevicePlatform) obj;
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            encoder.q0(value.platformName);
        }

        public final KSerializer<DevicePlatform> serializer() {
            return Companion;
        }
    }
}
