/*
 * Lists the upgrade entry points as enum constants, each carrying a string value that matches the
 * constant name except for a lowercase first letter.
 */
package ai.misato.payments;

public enum UpgradeFunnel {
    Settings("settings"),
    Export("export"),
    Privacy("privacy"),
    PhotoCapture("photoCapture"),
    Blueprint("blueprint"),
    AutoMeasure("autoMeasure"),
    Video("video"),
    DeepLink("deepLink"),
    Popup("popup"),
    AppOpened("appOpened"),
    Onboard("onboard"),
    Splat("splat");


    public static final Companion Companion = new Companion();

    public final String value;

    public static final class Companion {
    }

    UpgradeFunnel(String str) {
        this.value = str;
    }
}
