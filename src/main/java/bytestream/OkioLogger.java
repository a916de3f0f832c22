/*
 * Shared java.util.logging logger for this package, used here for warnings about failed socket
 * closes.
 */
package bytestream;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
