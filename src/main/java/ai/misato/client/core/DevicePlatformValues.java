/*
 * Each invoke call returns the c_2.M result over the three known DevicePlatform singletons, in
 * ios, android, web order. DevicePlatform's static initializer passes INSTANCE to q1_2.J.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.l_2;

import v9.c_2;

public final class DevicePlatformValues extends l_2 implements Function0 {
    public static final DevicePlatformValues INSTANCE = new DevicePlatformValues();

    public DevicePlatformValues() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DevicePlatform ios = DevicePlatform.IosPlatform.INSTANCE;
        DevicePlatform android = DevicePlatform.AndroidPlatform.INSTANCE;
        return c_2.M(new DevicePlatform[]{ios, android, DevicePlatform.WebPlatform.INSTANCE});
    }
}
