/*
 * Represents one ActionType value. Every instance equals TOGGLE_VISIBILITY and shares one fixed
 * hash, whatever string it was built with, so sets and maps treat all instances as one key;
 * toString gives a label rather than the wire string.
 */
package app.schema;

/**
 * One known ActionType wire value, "TOGGLE_VISIBILITY". Equality is by class only.
 */
public final class ToggleVisibilityType extends ActionType {
    public static final ToggleVisibilityType TOGGLE_VISIBILITY = new ToggleVisibilityType("TOGGLE_VISIBILITY");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof ToggleVisibilityType;
    }

    @Override
    public final int hashCode() {
        return 2022410341;
    }

    @Override
    public final String toString() {
        return "ToggleVisibility";
    }

    public ToggleVisibilityType(String value) {
        super(value);
    }
}
