/*
 * Immutable banner description: header and paragraph resource ids, a formatted date, and flags for
 * showing the date and the delay button. The constructor's last int is a bit mask. Bit 8 replaces
 * the date text with an empty string, bit 4 hides the date and bit 16 hides the delay button;
 * other bits are ignored. equals and hashCode cover all six fields. toString prints them under the
 * AppVersionGateModalState label, with isLoading fixed at false.
 */
package support;

public final class BannerContent {
    public final String dateTextFormatted;
    public final int header;
    public final boolean shouldDisplayDate;
    public final boolean shouldDisplayDelayButton;
    public final int paragraphExplainerTextRes;
    public final int paragraphActionTextRes;

    public BannerContent(String str, int i, int i2, int i3, int i4) {
        // Example: a mask of 12 (8|4) gives an empty date text and shouldDisplayDate false, while
        // the delay button stays shown; with bit 8 clear, the given str is kept as is.
        str = (i4 & 8) != 0 ? "" : str;
        this.header = i;
        // A bit that is set turns its flag off: mask 4 gives shouldDisplayDate false, and mask 0
        // leaves both display flags true.
        this.shouldDisplayDate = (i4 & 4) == 0;
        this.dateTextFormatted = str;
        this.shouldDisplayDelayButton = (i4 & 16) == 0;
        this.paragraphExplainerTextRes = i2;
        this.paragraphActionTextRes = i3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BannerContent) {
            BannerContent bannerContent = (BannerContent) obj;
            // dateTextFormatted is compared with equals, so a null text, possible only when bit 8
            // is clear, throws here.
            return this.header == bannerContent.header && this.shouldDisplayDate == bannerContent.shouldDisplayDate && this.dateTextFormatted.equals(bannerContent.dateTextFormatted) && this.shouldDisplayDelayButton == bannerContent.shouldDisplayDelayButton && this.paragraphExplainerTextRes == bannerContent.paragraphExplainerTextRes && this.paragraphActionTextRes == bannerContent.paragraphActionTextRes;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from the constant false for the isLoading slot. It then folds in header,
        // the date flag, the text, the button flag and the two resource ids, multiplying the
        // running value by 31 between steps. The Util helpers each take the running hash, 31 and
        // the next field.
        return Integer.hashCode(this.paragraphActionTextRes) + (Integer.hashCode(this.paragraphExplainerTextRes) + Util.hashCombineBoolean(Util.hashCombineString(Util.hashCombineBoolean((Integer.hashCode(this.header) + Boolean.hashCode(false) * 31) * 31, 31, this.shouldDisplayDate), 31, this.dateTextFormatted), 31, this.shouldDisplayDelayButton)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The label and isLoading=false are fixed text; only the six fields vary between
        // instances.
        StringBuilder sb = new StringBuilder("AppVersionGateModalState(isLoading=false, header=");
        sb.append(this.header);
        sb.append(", shouldDisplayDate=");
        sb.append(this.shouldDisplayDate);
        sb.append(", dateTextFormatted=");
        sb.append(this.dateTextFormatted);
        sb.append(", shouldDisplayDelayButton=");
        sb.append(this.shouldDisplayDelayButton);
        sb.append(", paragraphExplainerTextRes=");
        sb.append(this.paragraphExplainerTextRes);
        sb.append(", paragraphActionTextRes=");
        sb.append(this.paragraphActionTextRes);
        sb.append(")");
        return sb.toString();
    }
}
