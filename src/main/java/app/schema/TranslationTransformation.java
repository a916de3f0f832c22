/*
 * Holds the shared Transformation case whose value string is "translation", created when the class
 * loads.
 */
package app.schema;

public final class TranslationTransformation extends Transformation {
    public static final TranslationTransformation translation;

    static {
        translation = new TranslationTransformation("translation");
    }

    /**
     * Equality depends only on the class, so every instance equals every other whatever its
     * string; the constant hashCode keeps hashing consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationTransformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 963875528;
    }

    @Override
    public final String toString() {
        return "Translation";
    }

    public TranslationTransformation(String s) {
        super(s);
    }
}
