package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Locates the metadata list in big-endian table data.
 */
public class Mp4BoxReader {

    /**
     * Offset and size of the located metadata.
     */
    public static class BoxLocation {
        public final long offset;
        public final long size;

        public BoxLocation(long offset, long size) {
            this.offset = offset;
            this.size = size;
        }

        public long getOffset() {
            return offset;
        }
    }

    private Mp4BoxReader() {
        // Not instantiated.
    }

    /**
     * Finds the 'meta' table and, inside it, the 'Emji' or 'emji' entry.
     *
     * @param reader Reader to read data from.
     * @return metadata content location.
     * @throws IOException if the metadata cannot be found.
     */
    public static BoxLocation readMetadataBox(ByteReader reader) throws IOException {
        // Table offsets are used as absolute positions, so the reader must start at the beginning
        // of the data.
        long pos;
        // 4 bytes before the table count.
        reader.skip(4);
        // Number of tables. 2 bytes.
        int numberOfBoxes = reader.readUnsignedShort();
        // Counts above 100 are rejected as unreadable data rather than looped over.
        if (numberOfBoxes > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skip the remaining 6 header bytes.
        reader.skip(6);

        long metadataOffset = -1;
        // Each table entry is 16 bytes: tag, 4 skipped, offset, 4 skipped.
        for (int i = 0; i < numberOfBoxes; i++) {
            int type = reader.readInt();
            reader.skip(4); // Skip 4 bytes after the tag.
            long subBoxOffset = reader.readUnsignedInt();
            reader.skip(4); // Skip the entry's last 4 bytes.
            // 'meta'
            if (1835365473 == type) {
                metadataOffset = subBoxOffset;
                break;
            }
        }
        // If the 'meta' tag was never seen, execution falls through to the IOException.
        if (metadataOffset != -1) {
            // Position right at the 'meta' table.
            pos = reader.getPosition();
            // The offset minus the current position gives a relative skip. For example, offset 200
            // at position 60 skips 140 bytes.
            reader.skip((int) (metadataOffset - pos));
            // 12 header bytes before the entry count.
            reader.skip(12);
            long boxCount = reader.readUnsignedInt();
            long metadataOffset2 = -1;
            // Each entry here is 12 bytes: tag, offset, size.
            for (int i = 0; i < boxCount; i++) {
                int type = reader.readInt();
                long boxOffset = reader.readUnsignedInt();
                long boxSize = reader.readUnsignedInt();
                // 'Emji' or 'emji'
                if (1164798569 == type || 1701669481 == type) {
                    // Entry offsets are relative to the 'meta' table, so its offset is added. For
                    // example, entry offset 32 in a table at 200 gives 232.
                    metadataOffset2 = boxOffset + metadataOffset;
                    return new BoxLocation(metadataOffset2, boxSize);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Reads the metadata from the provided {@linkplain ByteBuffer}. A duplicate of the buffer is
     * read, so the position of the given buffer is left unchanged.
     */
    public static Mp4Metadata readFromBuffer(ByteBuffer byteBuffer) throws IOException {
        // The byte order set by ByteBufferReader applies only to this duplicate, not to the
        // caller's buffer.
        ByteBuffer bb = byteBuffer.duplicate();
        BoxLocation metadata = readMetadataBox(new ByteBufferReader(bb));
        ((Buffer) bb).position((int) metadata.getOffset());
        return Mp4Metadata.parse(bb);
    }

    /**
     * Masks to 32 bits so a negative int becomes its unsigned value. For example, -1 gives
     * 4294967295.
     */
    public static long toUnsignedLong(int i) {
        return i & 0xFFFFFFFFL;
    }

    /**
     * Masks to 16 bits. For example, (short) -1 gives 65535.
     */
    public static int toUnsignedInt(short s) {
        return s & 0xFFFF;
    }

    /**
     * Interface to be used to provide data to get the metadata from.
     */
    public interface ByteReader {

        /**
         * Skip.
         *
         * @param nbBytes number of bytes to skip.
         * @throws IOException
         */
        void skip(int nbBytes) throws IOException;

        /**
         * Read 4 bytes from the data as an int.
         *
         * @return int value of 4 bytes.
         * @throws IOException
         */
        int readInt() throws IOException;

        /**
         * Read 4 bytes from the data as an unsigned int - which is a long.
         *
         * @return long value of unsigned int.
         * @throws IOException
         */
        long readUnsignedInt() throws IOException;

        /**
         * Read 2 bytes from the data as an unsigned short, which is an int in java.
         *
         * @return int value of unsigned short.
         * @throws IOException
         */
        int readUnsignedShort() throws IOException;

        /**
         * Returns current position.
         *
         * @return the position in the data being read.
         */
        long getPosition();
    }

    public static class ByteBufferReader implements ByteReader {

        public final ByteBuffer bb;

        public ByteBufferReader(ByteBuffer byteBuffer) {
            bb = byteBuffer;
            // From here on, every multi-byte read is big-endian.
            bb.order(ByteOrder.BIG_ENDIAN);
        }

        /**
         * ByteBuffer.position throws IllegalArgumentException when the new position is negative or
         * past the limit.
         */
        @Override
        public void skip(int nbBytes) throws IOException {
            ((Buffer) bb).position(bb.position() + nbBytes);
        }

        @Override
        public int readInt() throws IOException {
            return bb.getInt();
        }

        @Override
        public long readUnsignedInt() throws IOException {
            return toUnsignedLong(bb.getInt());
        }

        @Override
        public int readUnsignedShort() throws IOException {
            return toUnsignedInt(bb.getShort());
        }

        @Override
        public long getPosition() {
            return bb.position();
        }
    }
}
