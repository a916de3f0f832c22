package app.ui3;

import graphics.ColorSpec;

/**
 * Fourteen colors are exposed, taken from a longer ARGB ramp.
 */
public abstract class ColorPalette {
  public static final long PALETTE_0 = ColorSpec.fromArgb(4294967295L);
  public static final long PALETTE_1 = ColorSpec.fromArgb(4294835708L);
  public static final long PALETTE_2 = ColorSpec.fromArgb(4294506743L);
  public static final long PALETTE_3 = ColorSpec.fromArgb(4293914348L);
  public static final long PALETTE_4 = ColorSpec.fromArgb(4293256417L);
  public static final long PALETTE_5 = ColorSpec.fromArgb(4292269521L);
  public static final long PALETTE_6 = ColorSpec.fromArgb(4291348418L);
  public static final long PALETTE_7 = ColorSpec.fromArgb(4290032300L);
  public static final long PALETTE_8;
  public static final long PALETTE_9;
  public static final long PALETTE_10;
  public static final long PALETTE_11;
  public static final long PALETTE_12;
  public static final long PALETTE_13;

  // Only some of the computed colors are kept in fields.
  static {
    ColorSpec.fromArgb(4288124564L);
    ColorSpec.fromArgb(4286348154L);
    ColorSpec.fromArgb(4284637535L);
    ColorSpec.fromArgb(4282992711L);
    ColorSpec.fromArgb(4282071608L);
    ColorSpec.fromArgb(4281347886L);
    ColorSpec.fromArgb(4280689956L);
    PALETTE_8 = ColorSpec.fromArgb(4280097819L);
    ColorSpec.fromArgb(4279242511L);
    ColorSpec.fromArgb(4278190080L);
    ColorSpec.fromArgb(4294638330L);
    ColorSpec.fromArgb(4294440952L);
    ColorSpec.fromArgb(4293849073L);
    ColorSpec.fromArgb(4293125608L);
    ColorSpec.fromArgb(4292204765L);
    ColorSpec.fromArgb(4290823629L);
    PALETTE_9 = ColorSpec.fromArgb(4288915891L);
    ColorSpec.fromArgb(4287270297L);
    ColorSpec.fromArgb(4285757570L);
    PALETTE_10 = ColorSpec.fromArgb(4284375658L);
    PALETTE_11 = ColorSpec.fromArgb(4282928211L);
    PALETTE_12 = ColorSpec.fromArgb(4281940802L);
    ColorSpec.fromArgb(4281282871L);
    ColorSpec.fromArgb(4280427561L);
    PALETTE_13 = ColorSpec.fromArgb(4279572250L);
    ColorSpec.fromArgb(4278913805L);
  }
}
