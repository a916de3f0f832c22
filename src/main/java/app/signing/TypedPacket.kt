package app.signing

import packets.Packet

/**
 * A [Packet] together with its type.
 */
public class TypedPacket(
    public val type: Int,
    public val packet: Packet,
)
