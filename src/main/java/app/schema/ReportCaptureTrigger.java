/*
 * Singleton email-template trigger "reportCapture". Any ReportCaptureTrigger equals any other
 * regardless of value, and the hash is a fixed constant.
 */
package app.schema;

public final class ReportCaptureTrigger extends EmailTemplate {
    
    public ReportCaptureTrigger(String value) {
        super(value);
    }
    
    
    public static final ReportCaptureTrigger reportCapture = new ReportCaptureTrigger("reportCapture");

    public int hashCode() {
        return 944733054;
    }
    
    
    /**
     * Returns the label "ReportCapture"; value keeps "reportCapture".
     */
    public String toString() {
        return "ReportCapture";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportCaptureTrigger)) return false;
        return true;
    }
    
}
