package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class TableMigrator {

    public static final TableMigrator INSTANCE = new TableMigrator();

    private TableMigrator() {
    }

    /** Tells whether a column name from a definition, quoted or not, names the given column. */
    private static boolean isSameColumn(String columnName, String definedName) {
        String name = definedName;
        // Strips one character from each end when the name starts with a backtick, double quote or
        // opening bracket, without checking the closing character; a name shorter than two
        // characters is compared as it is.
        if (name.length() >= 2 && "`\"[".indexOf(name.charAt(0)) >= 0) {
            name = name.substring(1, name.length() - 1);
        }
        // A null column name never matches; otherwise case is ignored, so ID matches id.
        return columnName != null && columnName.equalsIgnoreCase(name);
    }

    /** Recreates the table with the new definition, copying over the columns both versions share. */
    public static final void recreateTable(SQLiteDatabase db, String tableName, String data) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(data, "data");
        TableMigrator tableMigrator = INSTANCE;
        // The shared columns must be read before the rename, because afterwards the table_info
        // query would find no table under this name.
        String channelId = TextUtils.join(", ", tableMigrator.getMatchingColumns(db, tableName, data));
        // The old data lives on under the _backup name until the copy below is done, which frees
        // the original name for the new table.
        db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "_backup");
        db.execSQL("CREATE TABLE " + tableName + "(" + data + ")");
        // Only shared columns are copied, named in the same order on both sides, and columns new
        // to the definition get their defaults or NULL. The definitions must share at least one
        // column, since an empty column list does not make valid SQL.
        db.execSQL("INSERT INTO " + tableName + "(" + channelId + ") SELECT " + channelId + " FROM " + tableName + "_backup");
        // The backup is dropped only after the copy, so a failing INSERT throws before this line
        // and leaves the backup in place.
        db.execSQL("DROP TABLE " + tableName + "_backup");
    }

    /** Same as {@link #recreateTable} for an SQLCipher database. */
    public static final void recreateTableCipher(net.sqlcipher.database.SQLiteDatabase db, String tableName, String data) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(data, "data");
        TableMigrator tableMigrator = INSTANCE;
        // Same steps, in the same order and for the same reasons, as recreateTable.
        String channelId = TextUtils.join(", ", tableMigrator.getMatchingColumnsCipher(db, tableName, data));
        db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "_backup");
        db.execSQL("CREATE TABLE " + tableName + "(" + data + ")");
        db.execSQL("INSERT INTO " + tableName + "(" + channelId + ") SELECT " + channelId + " FROM " + tableName + "_backup");
        db.execSQL("DROP TABLE " + tableName + "_backup");
    }

    /** Returns the existing columns of the table that also appear in the comma separated column definitions. */
    public final List<String> getMatchingColumns(SQLiteDatabase db, String newTableName, String columnsSeperated) {
        List emptyList = null;
        ArrayList<String> arrayList = new ArrayList<>();
        // Each row of table_info describes one current column, and its name column holds that
        // column's name.
        Cursor cursor = db.rawQuery("pragma table_info(" + newTableName + ");", null);
        // For example, "id INTEGER, name TEXT," splits into "id INTEGER", " name TEXT" and an
        // empty piece.
        List<String> split = new Regex(",").split(columnsSeperated, 0);
        if (!split.isEmpty()) {
            // Walks back from the end and drops only trailing empty pieces, so the example keeps
            // its first two; empty pieces in the middle stay.
            ListIterator<String> listIterator = split.listIterator(split.size());
            while (listIterator.hasPrevious()) {
                if (listIterator.previous().length() != 0) {
                    emptyList = CollectionsKt.take(split, 1 + listIterator.nextIndex());
                    break;
                }
            }
        }
        // An empty definition, or one made only of empty pieces, ends as an empty list, and then
        // no column matches.
        if (emptyList == null) {
            emptyList = CollectionsKt.emptyList();
        }
        String[] strArr = (String[]) emptyList.toArray(new String[0]);
        while (cursor.moveToNext()) {
            String columnName = cursor.getString(cursor.getColumnIndex("name"));
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                CharSequence charSequence = strArr[i];
                int length2 = charSequence.length() - 1;
                int i2 = 0;
                boolean z = false;
                // Trims every character at or below the space code from both ends, so " name TEXT"
                // becomes "name TEXT".
                while (i2 <= length2) {
                    boolean z2 = Intrinsics.compare(charSequence.charAt(!z ? i2 : length2), 32) <= 0;
                    if (!z) {
                        if (!z2) {
                            z = true;
                        } else {
                            i2++;
                        }
                    } else if (!z2) {
                        break;
                    } else {
                        length2--;
                    }
                }
                String obj = charSequence.subSequence(i2, length2 + 1).toString();
                // The first space-separated token is taken as the column name; an empty piece,
                // such as the middle one of "a,,b", leaves no token, and indexing it throws.
                List<String> split2 = new Regex(" ").split(obj, 0);
                List emptyList2 = null;
                if (!split2.isEmpty()) {
                    ListIterator<String> listIterator2 = split2.listIterator(split2.size());
                    while (listIterator2.hasPrevious()) {
                        if (listIterator2.previous().length() != 0) {
                            emptyList2 = CollectionsKt.take(split2, 1 + listIterator2.nextIndex());
                            break;
                        }
                    }
                }
                if (emptyList2 == null) {
                    emptyList2 = CollectionsKt.emptyList();
                }
                // Case-insensitive comparison that ignores quoting, so "Name" or "`name`" in the
                // definition matches an existing column "name".
                if (isSameColumn(columnName, ((String[]) emptyList2.toArray(new String[0]))[0])) {
                    arrayList.add(columnName);
                    // Stops at the first matching piece, so each existing column is added at most
                    // once.
                    break;
                }
            }
        }
        cursor.close();
        return arrayList;
    }

    /** Same as {@link #getMatchingColumns} for an SQLCipher database. */
    public final List<String> getMatchingColumnsCipher(net.sqlcipher.database.SQLiteDatabase db, String newTableName, String columnsSeperated) {
        // Same parsing and matching as getMatchingColumns, reading table_info through the
        // SQLCipher database.
        List emptyList = null;
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + newTableName + ");", null);
        List<String> split = new Regex(",").split(columnsSeperated, 0);
        if (!split.isEmpty()) {
            ListIterator<String> listIterator = split.listIterator(split.size());
            while (listIterator.hasPrevious()) {
                if (listIterator.previous().length() != 0) {
                    emptyList = CollectionsKt.take(split, 1 + listIterator.nextIndex());
                    break;
                }
            }
        }
        if (emptyList == null) {
            emptyList = CollectionsKt.emptyList();
        }
        String[] strArr = (String[]) emptyList.toArray(new String[0]);
        while (cursor.moveToNext()) {
            String columnName = cursor.getString(cursor.getColumnIndex("name"));
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                CharSequence charSequence = strArr[i];
                int length2 = charSequence.length() - 1;
                int i2 = 0;
                boolean z = false;
                while (i2 <= length2) {
                    boolean z2 = Intrinsics.compare(charSequence.charAt(!z ? i2 : length2), 32) <= 0;
                    if (!z) {
                        if (!z2) {
                            z = true;
                        } else {
                            i2++;
                        }
                    } else if (!z2) {
                        break;
                    } else {
                        length2--;
                    }
                }
                String obj = charSequence.subSequence(i2, length2 + 1).toString();
                List<String> split2 = new Regex(" ").split(obj, 0);
                List emptyList2 = null;
                if (!split2.isEmpty()) {
                    ListIterator<String> listIterator2 = split2.listIterator(split2.size());
                    while (listIterator2.hasPrevious()) {
                        if (listIterator2.previous().length() != 0) {
                            emptyList2 = CollectionsKt.take(split2, 1 + listIterator2.nextIndex());
                            break;
                        }
                    }
                }
                if (emptyList2 == null) {
                    emptyList2 = CollectionsKt.emptyList();
                }
                if (isSameColumn(columnName, ((String[]) emptyList2.toArray(new String[0]))[0])) {
                    arrayList.add(columnName);
                    break;
                }
            }
        }
        cursor.close();
        return arrayList;
    }
}
