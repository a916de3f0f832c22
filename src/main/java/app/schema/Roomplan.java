/*
 * Declares the roomplan active mesh type singleton. Every Roomplan equals every other and returns
 * a fixed hash.
 */
package app.schema;

public final class Roomplan extends ActiveMeshType {
    public static final Roomplan ROOMPLAN = new Roomplan("roomplan");

    public Roomplan(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Roomplan;
    }

    @Override
    public final int hashCode() {
        return 743297385;
    }

    @Override
    public final String toString() {
        return "Roomplan";
    }
}
