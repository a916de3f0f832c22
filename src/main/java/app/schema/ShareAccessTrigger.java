/*
 * Singleton email-template trigger "shareAccess". Equality depends only on the class, and hashCode
 * returns a fixed constant.
 */
package app.schema;

public final class ShareAccessTrigger extends EmailTemplate {
    
    public ShareAccessTrigger(String value) {
        super(value);
    }
    
    
    public static final ShareAccessTrigger shareAccess = new ShareAccessTrigger("shareAccess");

    public int hashCode() {
        return -1078078161;
    }
    
    
    /**
     * Display label; value holds "shareAccess".
     */
    public String toString() {
        return "ShareAccess";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareAccessTrigger)) return false;
        return true;
    }
    
}
