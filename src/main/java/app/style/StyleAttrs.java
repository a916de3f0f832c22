package app.style;

public abstract class StyleAttrs {

    /**
     * A fixed array of twelve resource identifiers, where order sets each value's index.
     */
    public static final int[] ids = {0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f04027c, 0x7f0403ab, 0x7f0403f4, 0x7f0403ff};

}
