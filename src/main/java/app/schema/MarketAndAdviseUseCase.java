/*
 * Use-case value with the single constant MARKET_AND_ADVERTISE, which wraps the string stored in
 * serialized data.
 */
package app.schema;

public final class MarketAndAdviseUseCase extends UseCase {
    public static final MarketAndAdviseUseCase MARKET_AND_ADVERTISE = new MarketAndAdviseUseCase("marketAndAdvertise");

    /**
     * The class check alone decides, so all instances compare equal and share one fixed hashCode
     * regardless of their value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarketAndAdviseUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 779272223;
    }

    @Override
    public final String toString() {
        return "MarketAndAdvertise";
    }

    public MarketAndAdviseUseCase(String value) {
        super(value);
    }
}
