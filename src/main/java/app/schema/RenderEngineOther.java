/*
 * ObjectCaptureMode with no fixed constant; instances compare by identity.
 */
package app.schema;

public final class RenderEngineOther extends ObjectCaptureMode {
    public RenderEngineOther(String value) {
        super(value);
    }
}
