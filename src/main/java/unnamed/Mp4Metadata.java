package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The metadata list table that Mp4BoxReader locates: a FlatBuffers root, little-endian. */
public final class Mp4Metadata {
    public final ByteBuffer buffer;
    /** Absolute position of the root table. */
    public final int tablePosition;

    public Mp4Metadata(ByteBuffer buffer, int tablePosition) {
        this.buffer = buffer;
        this.tablePosition = tablePosition;
    }

    /** Reads the root table's offset at the buffer's position. */
    public static Mp4Metadata parse(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return new Mp4Metadata(buffer, buffer.position() + buffer.getInt(buffer.position()));
    }
}
