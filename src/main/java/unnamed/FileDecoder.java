/*
 * Lets a decoder of input streams decode cache files. handles accepts every file, and decode opens
 * the file and hands the stream, the requested size and the options to the wrapped decoder.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes a cache file by streaming it through the given stream decoder. */
public class FileDecoder<Z> implements DataDecoder<File, Z> {
    public final DataDecoder<InputStream, Z> streamDecoder;

    public FileDecoder(DataDecoder<InputStream, Z> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public boolean handles(File source, Options options) {
        return true;
    }

    @Override
    public Resource<Z> decode(File source, int width, int height, Options options) throws IOException {
        // try-with-resources closes the file once the wrapped decoder returns or throws. A file
        // that cannot be opened throws FileNotFoundException, which is an IOException.
        try (InputStream in = new FileInputStream(source)) {
            return streamDecoder.decode(in, width, height, options);
        }
    }
}
