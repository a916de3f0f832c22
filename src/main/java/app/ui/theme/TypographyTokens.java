/*
 * Builds the app's text styles once, in a static initializer. It first builds two font families:
 * mono from five font resources and inter from two. It then builds TextStyle instances on those
 * families. Some styles are public fields for direct use; others are locals that exist only to be
 * passed, together with some of the fields, into the single AppTypography value built last. A
 * LocalThemeKey for typography is also created, from a SwitchSupplier built with 10.
 */
package app.ui.theme;

import text.TextStyle;

import app.http.pipeline.AppTypography;

import app.typeface.ConnectionStateFilter;
import app.typeface.DeviceInfo;
import app.typeface.FontResource;

import app.network.Access;

import app.compose.LocalThemeKey;

import app.utils.SerialDescriptorFactory;

import ai.misato.R;

import app.ui3.SwitchSupplier;

import fonts.FontFamilies;

public abstract class TypographyTokens {
    public static final TextStyle heading40;
    public static final TextStyle heading30;
    public static final TextStyle heading24;
    public static final TextStyle heading18;
    public static final TextStyle heading16;
    public static final TextStyle monoRegular30;
    public static final TextStyle monoSemibold30;
    public static final TextStyle monoSemibold24;
    public static final TextStyle monoSemibold18;
    public static final TextStyle monoRegular16;
    public static final TextStyle monoLight16;
    public static final TextStyle semibold24;
    public static final TextStyle semibold18;
    public static final TextStyle semibold14;
    public static final TextStyle regular12;
    public static final TextStyle semibold12;
    public static final TextStyle monoBold16;
    public static final TextStyle monoRegular14;
    public static final TextStyle monoBold14;
    public static final TextStyle monoBold12;
    public static final TextStyle monoBold10;
    public static final LocalThemeKey LocalTypography;
    public static final AppTypography typography;

    static {
        // These locals hold the four weights that are reused across the styles below. MEDIUM is
        // used only once, for the mono medium font, so it gets no local.
        ConnectionStateFilter light = ConnectionStateFilter.LIGHT;
        ConnectionStateFilter normal = ConnectionStateFilter.NORMAL;
        ConnectionStateFilter semibold = ConnectionStateFilter.SEMIBOLD;
        ConnectionStateFilter bold = ConnectionStateFilter.BOLD;
        // The five mono fonts cover one weight each, from LIGHT to BOLD, and each resource is
        // paired with the weight its name carries. familyOf receives the whole array.
        FontResource[] monoFonts = new FontResource[5];
        monoFonts[0] = Access.createFont(R.font.roboto_mono_light, light);
        monoFonts[1] = Access.createFont(R.font.roboto_mono_regular, normal);
        monoFonts[2] = Access.createFont(R.font.roboto_mono_medium, ConnectionStateFilter.MEDIUM);
        monoFonts[3] = Access.createFont(R.font.roboto_mono_semibold, semibold);
        monoFonts[4] = Access.createFont(R.font.roboto_mono_bold, bold);
        DeviceInfo mono = FontFamilies.familyOf(monoFonts);
        // The inter family has only NORMAL and SEMIBOLD faces, and every inter style below uses
        // one of those two weights. The mono styles use LIGHT, NORMAL, SEMIBOLD and BOLD, all of
        // which the mono family provides.
        DeviceInfo inter = FontFamilies.familyOf(Access.createFont(R.font.inter_regular, normal), Access.createFont(R.font.inter_semibold, semibold));

        // Arguments are positional: a packDpInt value second, a weight third, a family fifth, 0L
        // or a packed value sixth, and another packDpInt value ninth. For example, displayLarge
        // passes 72 and 72 and displayMedium passes 64 and 80. These display and headline locals
        // are not exposed as fields; they only feed AppTypography.
        TextStyle displayLarge = new TextStyle(0L, SerialDescriptorFactory.packDpInt(72), normal, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(72), 16646105);
        TextStyle displayMedium = new TextStyle(0L, SerialDescriptorFactory.packDpInt(64), normal, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(80), 16646105);
        TextStyle displaySmall = new TextStyle(0L, SerialDescriptorFactory.packDpInt(48), normal, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(64), 16646105);
        TextStyle headlineLarge = new TextStyle(0L, SerialDescriptorFactory.packDpInt(72), semibold, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(72), 16646105);
        TextStyle headlineMedium = new TextStyle(0L, SerialDescriptorFactory.packDpInt(56), semibold, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(64), 16646105);

        // Every style that passes a packed value in the sixth position ends with 16645977. Every
        // style that passes 0L there ends with 16646105.
        heading40 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(40), semibold, null, inter, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(50), 16645977);
        heading30 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(30), semibold, null, inter, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(40), 16645977);
        heading24 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(24), semibold, null, inter, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(32), 16645977);
        // heading18 and heading16 switch the sixth argument from packEm to packDp, with 0.18 and
        // 0.16, where the larger headings use packEm(-0.02).
        heading18 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(18), semibold, null, inter, SerialDescriptorFactory.packDp(0.18), null, 0, SerialDescriptorFactory.packDpInt(28), 16645977);
        heading16 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(16), semibold, null, inter, SerialDescriptorFactory.packDp(0.16), null, 0, SerialDescriptorFactory.packDpInt(24), 16645977);

        monoRegular30 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(30), normal, null, mono, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(40), 16645977);
        monoSemibold30 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(30), semibold, null, mono, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(40), 16645977);
        // titleLarge and titleMedium match monoSemibold24 and monoSemibold18 in every argument
        // except the weight, which is NORMAL. AppTypography receives these two locals, not the
        // semibold fields.
        TextStyle titleLarge = new TextStyle(0L, SerialDescriptorFactory.packDpInt(24), normal, null, mono, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(32), 16645977);
        monoSemibold24 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(24), semibold, null, mono, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(32), 16645977);
        TextStyle titleMedium = new TextStyle(0L, SerialDescriptorFactory.packDpInt(18), normal, null, mono, SerialDescriptorFactory.packDpInt(0), null, 0, SerialDescriptorFactory.packDpInt(28), 16645977);
        monoSemibold18 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(18), semibold, null, mono, SerialDescriptorFactory.packDpInt(0), null, 0, SerialDescriptorFactory.packDpInt(28), 16645977);
        monoRegular16 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(16), normal, null, mono, SerialDescriptorFactory.packDpInt(0), null, 0, SerialDescriptorFactory.packDpInt(24), 16645977);
        // monoLight16 differs from monoRegular16 in more than weight: it passes packEm(-0.02)
        // instead of packDpInt(0) sixth, and 36 instead of 24 ninth.
        monoLight16 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(16), light, null, mono, SerialDescriptorFactory.packEm(-0.02), null, 0, SerialDescriptorFactory.packDpInt(36), 16645977);

        // The inter body styles come in normal and semibold pairs at 24, 18, 14 and 12. The 24
        // pair differs in the ninth argument, 36 versus 34, while the 18, 14 and 12 pairs match
        // apart from weight.
        TextStyle bodyLarge = new TextStyle(0L, SerialDescriptorFactory.packDpInt(24), normal, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(36), 16646105);
        semibold24 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(24), semibold, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(34), 16646105);
        TextStyle bodyMedium = new TextStyle(0L, SerialDescriptorFactory.packDpInt(18), normal, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(28), 16646105);
        semibold18 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(18), semibold, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(28), 16646105);
        TextStyle bodySmall = new TextStyle(0L, SerialDescriptorFactory.packDpInt(14), normal, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(22), 16646105);
        semibold14 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(14), semibold, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(22), 16646105);
        regular12 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(12), normal, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(16), 16646105);
        semibold12 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(12), semibold, null, inter, 0L, null, 0, SerialDescriptorFactory.packDpInt(16), 16646105);

        // The label-sized mono styles all pass packEm(0.005) sixth and 16 ninth, whatever the
        // second argument, which runs from 16 down to 10. labelLarge, labelMedium and labelSmall
        // stay local for AppTypography. The bold variants and monoRegular14 are fields.
        TextStyle labelLarge = new TextStyle(0L, SerialDescriptorFactory.packDpInt(16), normal, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);
        monoBold16 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(16), bold, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);
        monoRegular14 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(14), normal, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);
        monoBold14 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(14), bold, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);
        TextStyle labelMedium = new TextStyle(0L, SerialDescriptorFactory.packDpInt(12), normal, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);
        monoBold12 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(12), bold, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);
        TextStyle labelSmall = new TextStyle(0L, SerialDescriptorFactory.packDpInt(10), normal, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);
        monoBold10 = new TextStyle(0L, SerialDescriptorFactory.packDpInt(10), bold, null, mono, SerialDescriptorFactory.packEm(0.005), null, 0, SerialDescriptorFactory.packDpInt(16), 16645977);

        SwitchSupplier switchSupplier = new SwitchSupplier(10);
        LocalTypography = new LocalThemeKey(switchSupplier);
        // AppTypography takes fifteen styles by position, in this order: the five display and
        // headline locals, heading40, titleLarge, titleMedium, monoRegular16, the three body
        // locals, then the three label locals. This statement must come after every style it
        // receives has been built.
        typography = new AppTypography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, heading40, titleLarge, titleMedium, monoRegular16, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }

}
