/*
 * Exercises the image-loading classes one at a time under Robolectric. It covers EngineKey
 * equality and digests, LineReader over a tiny buffer, the cross-fade factory, the string-to-Uri
 * loader, the file bitmap decoder and the video frame decoder. Small fakes take the place of
 * collaborators: Target records the drawable a transition installs, anonymous loaders record the
 * Uris they are asked for, and a ParcelFileDescriptor subclass records being closed. The digest
 * test rebuilds the exact bytes EngineKey writes, so any change to their order or content fails
 * it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The image-loading pieces: cache keys, the journal reader, cross-fades, loaders and decoders. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
    /**
     * Writes a single byte of 1 into the digest, so its share of a key's digest is known exactly.
     */
    private static final sk3 SIGNATURE = md -> md.update((byte) 1);

    /**
     * Keys built here differ only in the encoder id. The model, the 100 by 200 size, and the crop
     * and decoder ids are fixed, and the three null slots stay empty.
     */
    private static EngineKey key(gf6 encoder) {
        ze6 crop = () -> "crop";
        return new EngineKey("photo.png", SIGNATURE, 100, 200, crop, null, null, () -> "decoder", encoder, null);
    }

    /**
     * A fresh SHA-256 over whatever the key writes, so two keys can be compared byte for byte.
     */
    private static byte[] digest(sk3 key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.a(md);
        return md.digest();
    }

    @Test
    public void engineKeysCompareAndDigestByIds() throws Exception {
        EngineKey png = key(() -> "png"), png2 = key(() -> "png"), jpeg = key(() -> "jpeg");
        assertEquals(png, png2);
        assertEquals(png.hashCode(), png2.hashCode());
        assertNotEquals(png, jpeg);
        // Keys with the same ids are equal and hash alike, while a different encoder id changes
        // both equals and the digest.
        assertFalse(Arrays.equals(digest(png), digest(jpeg)));
        // Rebuilds the digest by hand in this order: the signature byte, the model, width and
        // height as four-byte big-endian ints (100 and 200), then the crop, decoder and encoder
        // ids as UTF-8. The null slots add nothing.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update((byte) 1);
        md.update("photo.png".getBytes(StandardCharsets.UTF_8));
        md.update(new byte[] {0, 0, 0, 100, 0, 0, 0, (byte) 200});
        md.update("crop".getBytes(StandardCharsets.UTF_8));
        md.update("decoder".getBytes(StandardCharsets.UTF_8));
        md.update("png".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(md.digest(), digest(png));
        // The signature key pairs only the model with the signature.
        assertEquals(png.getSignatureKey(), new t65("photo.png", SIGNATURE));
    }

    @Test
    public void lineReaderSplitsLinesAcrossRefills() throws Exception {
        byte[] text = "ab\r\na longer line\r\n".getBytes(StandardCharsets.US_ASCII);
        // A 4-byte buffer is shorter than the second line, so readLine has to join bytes across
        // several refills and still strip the CRLF.
        LineReader reader = new LineReader(new ByteArrayInputStream(text), 4, StandardCharsets.US_ASCII);
        assertEquals("ab", reader.readLine());
        assertEquals("a longer line", reader.readLine());
        // Past the last line the reader throws EOFException instead of returning null, and after
        // close it throws IOException.
        assertThrows(EOFException.class, reader::readLine);
        reader.close();
        assertThrows(java.io.IOException.class, reader::readLine);
        // The two-argument constructor rejects UTF-8, which the test pins down.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(text), StandardCharsets.UTF_8));
    }

    /** Keeps the drawable a transition sets. */
    static final class Target implements Transition.ViewAdapter {
        /**
         * Holds whatever setDrawable last installed, so the test can inspect what the transition
         * produced.
         */
        Drawable current;

        Target(Drawable current) {
            this.current = current;
        }

        @Override
        public View getView() {
            return new View(RuntimeEnvironment.getApplication());
        }

        @Override
        public Drawable getCurrentDrawable() {
            return current;
        }

        @Override
        public void setDrawable(Drawable drawable) {
            current = drawable;
        }
    }

    @Test
    public void crossFadeFactoryFadesFromThePreviousDrawable() {
        DrawableCrossFadeFactory<Drawable> factory = new DrawableCrossFadeFactory<>();
        // With the first flag true, and for a memory-cache source, the factory gives no transition
        // at all.
        assertSame(NoTransition.get(), factory.getTransition(true, true));
        assertSame(NoTransition.get(), factory.build(DataSource.MEMORY_CACHE, true));
        Transition<Drawable> first = factory.getTransition(false, true);
        // The fading transition is made once and reused: a remote build returns the same instance
        // that getTransition(false, true) gave.
        assertSame(first, factory.build(DataSource.REMOTE, true));
        Target target = new Target(new ColorDrawable(1));
        // The target already shows colour 1, so the transition wraps the old and new drawables in
        // a TransitionDrawable and returns true.
        assertTrue(first.transition(new ColorDrawable(2), target));
        assertTrue(target.current instanceof TransitionDrawable);
    }

    @Test
    public void stringLoaderHandsPathsToTheUriLoaderAsFileUris() {
        List<Uri> asked = new ArrayList<>();
        // Records each Uri it is asked for and returns null, because the test looks only at the
        // Uris.
        tm4<Uri, java.io.InputStream> uriLoader = new tm4<Uri, java.io.InputStream>() {
            @Override
            public ModelLoader.LoadData<java.io.InputStream> buildLoadData(Uri uri, int w, int h, Options o) {
                asked.add(uri);
                return null;
            }

            @Override
            public boolean handles(Uri uri) {
                return true;
            }
        };
        // Hands back the recording loader for any model and data class, so the string loader ends
        // up delegating to the fake.
        nt2 loaders = new nt2() {
            @SuppressWarnings("unchecked")
            @Override
            public <M, D> tm4<M, D> a(Class<M> modelClass, Class<D> dataClass) {
                return (tm4<M, D>) uriLoader;
            }
        };
        tm4<String, java.io.InputStream> loader = new StringStreamLoader.Factory().b(RuntimeEnvironment.getApplication(), loaders);
        loader.buildLoadData("/sdcard/photo.png", 10, 10, new Options());
        loader.buildLoadData("https://example.invalid/p.png", 10, 10, new Options());
        // A bare path becomes a file Uri, while a URL that has its own scheme is parsed as it is
        // and keeps https.
        assertEquals(Uri.fromFile(new File("/sdcard/photo.png")), asked.get(0));
        assertEquals("https", asked.get(1).getScheme());
    }

    @Test
    public void bitmapFactoryDecodesACacheFile() throws Exception {
        // A pool sized 1 << 20 (1,048,576), decoding to ARGB_8888.
        InputStreamBitmapLoaderFactory factory =
                new InputStreamBitmapLoaderFactory(new DecoderPool(1 << 20), new DecoderConfig(DecodeFormat.PREFER_ARGB_8888));
        File file = File.createTempFile("cached", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The 4 by 3 PNG comes back at its own size when 4 by 3 is asked for.
        Bitmap decoded = factory.getFileDecoder().decode(file, 4, 3, new Options()).get();
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
    }

    @Test
    public void videoThumbnailIsTheFrameAtTheGivenTimeAndClosesTheFile() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        boolean[] closed = {false};
        // records close: closing a real descriptor needs java.io opened to reflection on this JVM
        ParcelFileDescriptor descriptor = new ParcelFileDescriptor(
                ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY)) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // Maps every file descriptor to the temp file's path, so the shadow retriever keys frames
        // by the same source the decoder opens.
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> video.getPath());
        org.robolectric.shadows.util.DataSource source =
                org.robolectric.shadows.util.DataSource.toDataSource(descriptor.getFileDescriptor());
        // The frames at times 0 and 5 differ in size, so the returned width shows which one was
        // picked.
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addFrame(source, 5, Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        // Built with time 5, the decoder has to return the 3 by 2 frame and close the descriptor
        // once it has read it.
        VideoThumbnailDecoder decoder = new VideoThumbnailDecoder(new VideoThumbnailDecoder.RetrieverFactory(), 5);
        assertEquals(3, decoder.a(descriptor, null, 3, 2, null).getWidth());
        assertTrue(closed[0]);
    }
}
