package app.schema;

/**
 * IAP product "enable_misato_export". Equality and hashing depend only on the type, not the value
 * string.
 */
public final class EnableMisatoExportFlag extends IapProduct {
    
    public EnableMisatoExportFlag(String value) {
        super(value);
    }
    
    
    public static final EnableMisatoExportFlag enableMisatoExport = new EnableMisatoExportFlag("enable_misato_export");

    /**
     * Constant hash, consistent with equals.
     */
    public int hashCode() {
        return -2073978407;
    }
    
    
    public String toString() {
        return "EnableMisatoExport";
    }
    
    
    /**
     * All EnableMisatoExportFlag instances are equal, whatever value they carry.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnableMisatoExportFlag)) return false;
        return true;
    }
    
}
