/*
 * Contract for producing an O_2 channel from an F_2 state object.
 */
package channels;

import io.ktor.utils.io.F_2;
import io.ktor.utils.io.O_2;

public interface ChannelFactory {
    O_2 createChannel(F_2 state);
}
