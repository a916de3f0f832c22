/*
 * Capability markers for a networking engine: two shared instances, told apart only by kind, which
 * also picks the name that toString prints.
 */
package websocket;

import engine.EngineCapability;

public final class WebSocketCapability implements EngineCapability {
    public static final WebSocketCapability WEBSOCKET;
    public static final WebSocketCapability WEBSOCKET_EXTENSIONS;
    public final int kind;

    static {
        WEBSOCKET = new WebSocketCapability(0);
        WEBSOCKET_EXTENSIONS = new WebSocketCapability(1);
    }

    public WebSocketCapability(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        // Any kind other than 0 prints the extensions name, not just kind 1.
        switch(this.kind) {
            case 0: {
                return "WebSocketCapability";
            }
            default: {
                return "WebSocketExtensionsCapability";
            }
        }
    }
}
