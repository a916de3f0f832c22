/*
 * Contract for opening an O_2 channel from a given F_2 state.
 */
package channels;

import io.ktor.utils.io.F_2;
import io.ktor.utils.io.O_2;

public interface ChannelOpener {
    O_2 openChannel(F_2 state);
}
