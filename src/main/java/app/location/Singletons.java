/*
 * Creates one Singletons instance and one DefaultTransferManager at class load, shared through
 * static fields.
 */
package app.location;

public final class Singletons {

    public static final Singletons INSTANCE;

    public static final DefaultTransferManager helper;

    static {
        INSTANCE = new Singletons();
        helper = new DefaultTransferManager();
    }

}
