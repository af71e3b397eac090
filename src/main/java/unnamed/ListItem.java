/*
 * Holds one list entry: an id, a count and three texts fixed at construction, plus a mutable
 * bitmap that stays null until setBitmap is called.
 */
package unnamed;

import android.graphics.Bitmap;

public class ListItem {

    public final int count;
    public final String title;
    public final String subtitle;
    public final String description;
    public final int id;
    public Bitmap bitmap;

    /**
     * The first argument is stored as id and is what getId returns.
     */
    public ListItem(int touristId, int count, String title, String subtitle, String description) {
        this.id = touristId;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    public Bitmap getBitmap(){
        return bitmap;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
