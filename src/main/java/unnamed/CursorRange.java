/*
 * Bundles a cursor with a start and end index; the constructor stores them as given and checks
 * neither their order nor null.
 */
package unnamed;

import android.database.Cursor;

public class CursorRange {
    public final Cursor cursor;
    public final int endIndex;
    public final int startIndex;

    public CursorRange(int startIndex, int endIndex, Cursor cursor) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.cursor = cursor;
    }
}
