/*
 * Groups small, independent checks: SQLite table recreation that keeps shared columns, and finding
 * an entry in a font's 'meta' table inside a hand-built buffer. It also covers RoundRectDelegate's
 * shadow padding recorded through Card, view binding for the scanner layout, the Kotlin reflection
 * helpers and BackoffPolicy delays. Only the application context is shared between tests, and each
 * builds its own database, buffer or policy.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Table migration, font metadata lookup, card backgrounds, the scanner layout, reflection answers and backoff. */
@RunWith(RobolectricTestRunner.class)
public class MiscPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tableMigrationKeepsTheSharedColumnsRows() {
        // An in-memory database, since the path is null, which is gone when the test ends.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE place(id INTEGER, name TEXT, legacy TEXT)");
        db.execSQL("INSERT INTO place VALUES (1, 'home', 'x'), (2, 'work', 'y')");
        // The new definition drops legacy and adds lat. Rows are copied for the shared id and name
        // columns, and the doubled space after a comma is accepted.
        TableMigrator.recreateTable(db, "place", "id INTEGER PRIMARY KEY,  name TEXT NOT NULL, lat REAL DEFAULT 0");
        try (Cursor rows = db.rawQuery("SELECT * FROM place ORDER BY id", null)) {
            assertEquals(Arrays.asList("id", "name", "lat"), Arrays.asList(rows.getColumnNames()));
            assertTrue(rows.moveToNext());
            assertEquals("home", rows.getString(1));
            // lat had no old value, so each copied row takes its DEFAULT of 0.
            assertEquals(0.0, rows.getDouble(2), 0);
            assertEquals(2, rows.getCount());
        }
        // Matching ignores case ("Name" against name) and uses the table's spelling, with id
        // listed first although the definition gives it second.
        assertEquals(Arrays.asList("id", "name"), TableMigrator.INSTANCE.getMatchingColumns(db, "place", "Name TEXT, id INT"));
    }

    /**
     * Builds a 12-byte header with one table record pointing at the meta table at 28. At 28 there
     * are 12 header bytes and a count of 2 data maps, the second being the given tag at offset 40
     * with length 8. A little-endian 4 is written at absolute position 68.
     */
    private static ByteBuffer fontWithMetadata(int entryTag) {
        ByteBuffer font = ByteBuffer.allocate(80);
        font.putInt(0x00010000).putShort((short) 1).put(new byte[6]);
        font.putInt(0x6D657461).putInt(0).putInt(28).putInt(52); // the 'meta' table at 28
        font.put(new byte[12]).putInt(2);
        font.putInt(0x646C6E67).putInt(64).putInt(4); // 'dlng'
        font.putInt(entryTag).putInt(40).putInt(8);
        font.position(68);
        font.putInt(Integer.reverseBytes(4)); // the root table offset, little-endian
        font.position(0);
        return font;
    }

    @Test
    public void metadataIsFoundThroughTheFontsMetaTable() throws IOException {
        Mp4BoxReader.BoxLocation emji = Mp4BoxReader.readMetadataBox(new Mp4BoxReader.ByteBufferReader(fontWithMetadata(0x456D6A69)));
        // The entry's offset 40 is relative to the meta table at 28, which gives 68, and its
        // length is 8.
        assertEquals(68, emji.getOffset());
        assertEquals(8, emji.size);
        ByteBuffer font = fontWithMetadata(0x656D6A69);
        // The data at 68 holds a root offset of 4, so the table position is 68 + 4 = 72, and the
        // buffer's position is put back to 0 afterwards.
        assertEquals(72, Mp4BoxReader.readFromBuffer(font).tablePosition);
        assertEquals(0, font.position());
        // A tag that none of the data maps carries makes the lookup throw IOException.
        assertThrows(IOException.class, () -> Mp4BoxReader.readFromBuffer(fontWithMetadata(0x61626364)));
    }

    /** A card view as the card implementation sees it. */
    final class Card implements CardViewDelegate {
        final View view = new View(context);
        /**
         * The last shadow padding set, in left, top, right, bottom order.
         */
        final List<Integer> shadow = new ArrayList<>();
        /**
         * Mutable so the test can turn compat padding off and then call onCompatPaddingChanged.
         */
        boolean compatPadding = true;

        @Override
        public void setCardBackground(Drawable drawable) {
            view.setBackground(drawable);
        }

        @Override
        public Drawable getCardBackground() {
            return view.getBackground();
        }

        @Override
        public boolean getUseCompatPadding() {
            return compatPadding;
        }

        @Override
        public boolean getPreventCornerOverlap() {
            return true;
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            shadow.clear();
            shadow.addAll(Arrays.asList(left, top, right, bottom));
        }

        @Override
        public View getCardView() {
            return view;
        }
    }

    @Test
    public void roundRectCardReservesRoomForItsShadow() {
        Card card = new Card();
        RoundRectDelegate impl = new RoundRectDelegate();
        // initialize sets the shadow padding on the card straight away, before any other call.
        impl.initialize(card, context, ColorStateList.valueOf(Color.RED), 8, 2, 4);
        // 4 + (1 - cos 45°)·8 rounds up to 7 at the sides; 4·1.5 + 2.34 to 9 above and below
        assertEquals(Arrays.asList(7, 9, 7, 9), card.shadow);
        assertEquals(4, impl.getMaxElevation(card), 0);
        assertEquals(16, impl.getMinWidth(card), 0);
        assertEquals(Color.RED, impl.getBackgroundColor(card).getDefaultColor());
        card.compatPadding = false;
        impl.onCompatPaddingChanged(card);
        // With compat padding off no room is reserved, so all four sides are 0.
        assertEquals(Arrays.asList(0, 0, 0, 0), card.shadow);
    }

    @Test
    public void scanLayoutBindsItsViewsAndNamesAMissingOne() {
        ScanActBinding binding = ScanActBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.qrCodeScanner);
        // getRoot returns the very object held in the root field.
        assertSame(binding.root, binding.getRoot());
        NullPointerException missing =
                assertThrows(NullPointerException.class, () -> ScanActBinding.bind(new ConstraintLayout(context)));
        // The bare ConstraintLayout lacks the scanner views, and the failure names imgClose by its
        // resource name.
        assertTrue(missing.getMessage().endsWith("id/imgClose"));
    }

    @Test
    public void reflectionAnswersKeepTheStdlibsContracts() {
        // kClass gives equal objects for the same class, and the stdlib maps them back to
        // String.class.
        assertEquals(ReflectionUtils.kClass(String.class), ReflectionUtils.kClass(String.class));
        assertEquals(String.class, JvmClassMappingKt.getJavaClass(ReflectionUtils.kClass(String.class)));
        rp2 reference = new rp2(1) {
        };
        // function returns the very reference it is given and passes null through as null.
        assertSame(reference, ReflectionUtils.function(reference));
        assertNull(ReflectionUtils.function(null));
    }

    @Test
    public void backoffDoublesUpToTheMaximum() {
        BackoffPolicy backoff = new BackoffPolicy();
        long[] delays = new long[9];
        for (int i = 0; i < delays.length; i++) {
            delays[i] = backoff.nextDelay();
        }
        // Delays double from 100 until 6400 · 2 = 12800 would pass the 10000 cap; from then on
        // each stays at 10000.
        assertArrayEquals(new long[] {100, 200, 400, 800, 1600, 3200, 6400, 10000, 10000}, delays);
        backoff.reset();
        // After reset the first delay is 100, even with a maximum of 50 set.
        assertEquals(100, backoff.withMaxDelay(50).nextDelay());
        // A jitter of 1 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> backoff.withJitter(1));
    }
}
