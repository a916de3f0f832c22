/*
 * Builds six font families at class initialisation, each from a single resource font paired with
 * an explicit weight, and exposes them as constants.
 */
package app.ui3;

import ai.misato.R;
import fonts.FontFamilySpec;
import fonts.FontWeightSpec;
import resfonts.ResourceFont;
import typefaces.FontFamilyBuilder;

public abstract class Fonts {
    public static final FontFamilySpec robotoMonoLight;
    public static final FontFamilySpec robotoMonoRegular;
    public static final FontFamilySpec robotoMonoMedium;
    public static final FontFamilySpec robotoMonoBold;
    public static final FontFamilySpec interRegular;
    public static final FontFamilySpec interMedium;

    static {
        // Weights follow the numeric 100 to 900 scale: 300 light, 400 regular, 500 medium and 700
        // bold, matching each resource's suffix.
        robotoMonoLight = FontFamilyBuilder.fromFont(ResourceFont.of(R.font.roboto_mono_light, new FontWeightSpec(300)));
        robotoMonoRegular = FontFamilyBuilder.fromFont(ResourceFont.of(R.font.roboto_mono_regular, new FontWeightSpec(400)));
        robotoMonoMedium = FontFamilyBuilder.fromFont(ResourceFont.of(R.font.roboto_mono_medium, new FontWeightSpec(500)));
        robotoMonoBold = FontFamilyBuilder.fromFont(ResourceFont.of(R.font.roboto_mono_bold, new FontWeightSpec(700)));
        // This second family has only regular and medium, so no light or bold constant is
        // available from it.
        interRegular = FontFamilyBuilder.fromFont(ResourceFont.of(R.font.inter_regular, new FontWeightSpec(400)));
        interMedium = FontFamilyBuilder.fromFont(ResourceFont.of(R.font.inter_medium, new FontWeightSpec(500)));
    }
}
