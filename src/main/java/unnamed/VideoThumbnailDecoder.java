package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Decodes a single video frame from a {@link ParcelFileDescriptor} into a {@link Bitmap}
 * and closes the descriptor afterwards.
 */
public class VideoThumbnailDecoder implements kw<ParcelFileDescriptor> {
  /**
   * Every instance built with the no-argument constructor shares this factory.
   */
  public static final RetrieverFactory DEFAULT_FACTORY = new RetrieverFactory();

  public RetrieverFactory factory;

  /**
   * Frame time in microseconds, passed to getFrameAtTime. A negative value selects the retriever's
   * default frame.
   */
  public int frameTime;

  /**
   * Decodes the default frame using a MediaMetadataRetriever obtained from the default RetrieverFactory.
   */
  public VideoThumbnailDecoder() {
    this(DEFAULT_FACTORY, -1);
  }

  /**
   * Decodes the frame at the given time (the default frame when negative) using a MediaMetadataRetriever
   * obtained from the given RetrieverFactory.
   *
   * @param factory MediaMetadataRetriever factory.
   */
  public VideoThumbnailDecoder(RetrieverFactory factory, int frameTime) {
    this.factory = factory;
    this.frameTime = frameTime;
  }

  /**
   * Closes resource after decoding, so the caller must not use it again. Returns null when no
   * frame could be extracted.
   */
  public Bitmap a(ParcelFileDescriptor resource, pw bitmapPool, int outWidth, int outHeight,
      kj1 options) throws IOException {
    MediaMetadataRetriever retriever = factory.create();
    Bitmap result = null;
    try {
      retriever.setDataSource(resource.getFileDescriptor());
      if (frameTime >= 0) {
        result = retriever.getFrameAtTime(frameTime);
      } else {
        result = retriever.getFrameAtTime();
      }
    } finally {
      // Release is needed to free the retriever's native resources.
      try {
        retriever.release();
      } finally {
        resource.close();
      }
    }
    return result;
  }

  /**
   * Factory class for creating {@code MediaMetadataRetriever} objects.
   */
  public static class RetrieverFactory {
    public MediaMetadataRetriever create() {
      return new MediaMetadataRetriever();
    }
  }
}
