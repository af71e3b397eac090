package unnamed;

import java.io.File;

/** The encoders and decoders that load and cache one kind of resource Z from data T. */
public interface DecoderFactory<T, Z> {
    SourceEncoder<T> getStreamFetcher();

    ResultEncoder<Z> getBitmapEncoder();

    DataDecoder<T, Z> getStreamDecoder();

    DataDecoder<File, Z> getFileDecoder();
}
