/*
 * Template "winbackPromo", displayed as "WinbackPromo". Equality is by class only, so the stored
 * string does not affect equals, and hashCode returns one constant for the same reason.
 */
package app.schema;

public final class EmailTemplateWinbackPromo extends EmailTemplate {

    public static final EmailTemplateWinbackPromo instance = new EmailTemplateWinbackPromo("winbackPromo") ;

    public EmailTemplateWinbackPromo(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof EmailTemplateWinbackPromo;
    }

    @Override
    public int hashCode() {
        return -2100563328;
    }

    @Override
    public String toString() {
        return "WinbackPromo";
    }

}
