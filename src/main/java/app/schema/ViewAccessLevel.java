/*
 * Singleton access level "view". Equality depends only on the class, and hashCode returns a
 * matching fixed constant.
 */
package app.schema;

public final class ViewAccessLevel extends AccessLevel {
    
    public ViewAccessLevel(String value) {
        super(value);
    }
    
    
    public static final ViewAccessLevel view = new ViewAccessLevel("view");

    public int hashCode() {
        return 362023439;
    }
    
    
    /**
     * Label only; getValue still returns "view".
     */
    public String toString() {
        return "View";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewAccessLevel)) return false;
        return true;
    }
    
}
