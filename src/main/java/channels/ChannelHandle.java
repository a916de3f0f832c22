/*
 * One handle that combines closing, creating and opening channels through its three parent
 * interfaces.
 */
package channels;

public interface ChannelHandle extends ClosableChannel, ChannelFactory, ChannelOpener {
}
