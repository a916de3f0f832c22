/*
 * Singleton email-template trigger "tosUpdate". Equality checks only the class, and the hash is a
 * fixed constant.
 */
package app.schema;

public final class TosUpdateTrigger extends EmailTemplate {
    
    public TosUpdateTrigger(String value) {
        super(value);
    }
    
    
    public static final TosUpdateTrigger tosUpdate = new TosUpdateTrigger("tosUpdate");

    public int hashCode() {
        return 697982541;
    }
    
    
    /**
     * Label only; getValue still yields "tosUpdate".
     */
    public String toString() {
        return "TosUpdate";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TosUpdateTrigger)) return false;
        return true;
    }
    
}
