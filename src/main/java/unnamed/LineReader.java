/*
 * Reads text lines from an InputStream through a byte buffer, splitting on '\n' and dropping a
 * '\r' just before it. pos and end bound the unread bytes, and fillBuffer resets them from each
 * stream read, throwing EOFException when the stream is exhausted. readLine and close both lock on
 * the stream. close drops the buffer, so any later readLine fails with IOException. The
 * constructor accepts only the charset equal to qx7.a.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int end;
    public final InputStream stream;
    public int pos;

    public LineReader(InputStream inputStream, Charset charset) {
        // Uses a default buffer of 8192 bytes.
        this(inputStream, 8192, charset);
    }

    public final void fillBuffer() throws IOException {
        InputStream inputStream = this.stream;
        byte[] buffer = this.buffer;
        int read = inputStream.read(buffer, 0, buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }

    public static Charset getCharset(LineReader lineReader) {
        return lineReader.charset;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    /**
     * end becomes -1 only just before a refill inside the multi-chunk loop of readLine, and stays
     * -1 when that refill throws, so this is true only after such a line hit the end of the
     * stream.
     */
    public boolean isClosedOrEof() {
        return this.end == -1;
    }

    public String readLine() throws IOException {
        int lineEnd;
        int index;
        String line;
        synchronized (this.stream) {
            byte[] buffer = this.buffer;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // On an empty buffer, a stream already at its end throws EOFException here.
            if (this.pos >= this.end) {
                fillBuffer();
            }
            // For example, the bytes "ab\r\n" at pos 0 reach index 3; byte 2 is 13, so the line is
            // "ab" and pos becomes 4.
            for (index = this.pos; index != this.end; index++) {
                if (buffer[index] == 10) {
                    int start = this.pos;
                    if (index != start) {
                        int previous = index - 1;
                        byte[] current = this.buffer;
                        if (current[previous] == 13) {
                            lineEnd = previous;
                            line = new String(current, start, lineEnd - start, this.charset.name());
                            this.pos = index + 1;
                            return line;
                        }
                    }
                    lineEnd = index;
                    line = new String(buffer, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // Collects a line that spans more than one buffer fill; drops a trailing '\r'.
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public String toString() {
                    // A '\r' at the end of one chunk followed by '\n' at the start of the next
                    // leaves '\r' as the last collected byte, and this drops it.
                    int length = (count > 0 && buf[count - 1] == 13) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, LineReader.getCharset(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            // Copies the unread rest, refills, and scans the new chunk. If no '\n' is found, the
            // loop appends the whole chunk and refills again. Reaching the end of the stream first
            // throws EOFException out of fillBuffer.
            while (true) {
                byte[] chunk = this.buffer;
                int chunkStart = this.pos;
                out.write(chunk, chunkStart, this.end - chunkStart);
                this.end = -1;
                fillBuffer();
                for (lineEnd = this.pos; lineEnd != this.end; lineEnd++) {
                    byte[] current = this.buffer;
                    if (current[lineEnd] == 10) {
                        int lineStart = this.pos;
                        if (lineEnd != lineStart) {
                            out.write(current, lineStart, lineEnd - lineStart);
                        }
                        this.pos = lineEnd + 1;
                        String result = out.toString();
                        return result;
                    }
                }
            }
        }
    }

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            // throw null raises NullPointerException for a null stream or charset.
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!charset.equals(qx7.a)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = inputStream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }
}
