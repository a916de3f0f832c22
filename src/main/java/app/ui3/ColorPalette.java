/*
 * Declares a fixed set of Compose colors as static long constants, each built once at class
 * initialization by passing a 32-bit literal to ColorKt.Color. Compose's Color is a value class,
 * so from Java every field holds its packed long form. The class is abstract and has no instance
 * members, so it is used only through these static fields.
 */
package app.ui3;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
  public static final long PALETTE_0 = ColorKt.Color(4294967295L);
  public static final long PALETTE_1 = ColorKt.Color(4294835708L);
  public static final long PALETTE_2 = ColorKt.Color(4294506743L);
  public static final long PALETTE_3 = ColorKt.Color(4293914348L);
  public static final long PALETTE_4 = ColorKt.Color(4293256417L);
  public static final long PALETTE_5 = ColorKt.Color(4292269521L);
  public static final long PALETTE_6 = ColorKt.Color(4291348418L);
  public static final long PALETTE_7 = ColorKt.Color(4290032300L);
  /**
   * PALETTE_8 to PALETTE_13 are blank finals, so Java requires each to be assigned exactly once in
   * the static block; moving or duplicating one of those assignments will not compile.
   */
  public static final long PALETTE_8;
  public static final long PALETTE_9;
  public static final long PALETTE_10;
  public static final long PALETTE_11;
  public static final long PALETTE_12;
  public static final long PALETTE_13;

  // Only some of the computed colors are kept in fields.
  static {
    ColorKt.Color(4288124564L);
    ColorKt.Color(4286348154L);
    ColorKt.Color(4284637535L);
    ColorKt.Color(4282992711L);
    ColorKt.Color(4282071608L);
    ColorKt.Color(4281347886L);
    ColorKt.Color(4280689956L);
    PALETTE_8 = ColorKt.Color(4280097819L);
    ColorKt.Color(4279242511L);
    ColorKt.Color(4278190080L);
    ColorKt.Color(4294638330L);
    ColorKt.Color(4294440952L);
    ColorKt.Color(4293849073L);
    ColorKt.Color(4293125608L);
    ColorKt.Color(4292204765L);
    ColorKt.Color(4290823629L);
    PALETTE_9 = ColorKt.Color(4288915891L);
    ColorKt.Color(4287270297L);
    ColorKt.Color(4285757570L);
    PALETTE_10 = ColorKt.Color(4284375658L);
    PALETTE_11 = ColorKt.Color(4282928211L);
    PALETTE_12 = ColorKt.Color(4281940802L);
    ColorKt.Color(4281282871L);
    ColorKt.Color(4280427561L);
    PALETTE_13 = ColorKt.Color(4279572250L);
    ColorKt.Color(4278913805L);
  }
}
