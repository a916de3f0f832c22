package app.theme;

public abstract class ThemeAttrs {

    /**
     * A fixed array of thirteen resource identifiers, where order sets each value's index.
     */
    public static final int[] ids = {0x0101013f, 0x01010140, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ae, 0x7f0400af, 0x7f0400b0, 0x7f040141, 0x7f040142, 0x7f040144, 0x7f040145, 0x7f040147};

}
