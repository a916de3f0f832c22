/*
 * UseCase variant that keeps its wire value in the superclass; toString prints "Other" rather than
 * that value, and equality ignores the value entirely.
 */
package app.schema;

/**
 * One known UseCase wire value, "other". Equality is by class only.
 */
public final class OtherUseCase extends UseCase {
    public static final OtherUseCase OTHER = new OtherUseCase("other");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OtherUseCase;
    }

    @Override
    public final int hashCode() {
        return 1316782000;
    }

    @Override
    public final String toString() {
        return "Other";
    }

    public OtherUseCase(String value) {
        super(value);
    }
}
