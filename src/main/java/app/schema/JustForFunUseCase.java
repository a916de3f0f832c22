/*
 * Use-case value exposed as the constant JUST_FOR_FUN, which carries its serialized string.
 */
package app.schema;

public final class JustForFunUseCase extends UseCase {
    public static final JustForFunUseCase JUST_FOR_FUN = new JustForFunUseCase("justForFun");

    /**
     * It equals any instance of the same class, whatever string that instance wraps, so hashCode
     * returns one fixed number.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JustForFunUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1758745419;
    }

    @Override
    public final String toString() {
        return "JustForFun";
    }

    public JustForFunUseCase(String value) {
        super(value);
    }
}
