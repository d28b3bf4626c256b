package be.syvabex.tapcrowd.facts.utils.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import be.syvabex.tapcrowd.facts.utils.TCObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the local database, which App opens when the application is created.
 */
public class DB {

    private static SQLiteDatabase db;

    public static void open(Context context) {
        db = new VersionHelper(context).getWritableDatabase();
    }

    public static void insert(String table, ContentValues values) {
        db.insert(table, null, values);
    }

    /**
     * where is a column name, or SQL that ends in one: " == ?" is added and value is bound to it.
     * Gives an empty TCObject when no row matches.
     */
    public static TCObject getFirstObject(String table, String where, String value) {
        List<TCObject> rows = getList(table, where, value);
        return rows.isEmpty() ? new TCObject() : rows.get(0);
    }

    public static int getSize(String table, String where, String value) {
        return getList(table, where, value).size();
    }

    public static List<TCObject> getListFromDb(String table) {
        return toList(db.query(table, null, null, null, null, null, null));
    }

    private static List<TCObject> getList(String table, String where, String value) {
        // A column never equals null, so a null value matches no row.
        if (value == null)
            return new ArrayList<TCObject>();
        return toList(db.query(table, null, where + " == ?", new String[]{value}, null, null, null));
    }

    private static List<TCObject> toList(Cursor cursor) {
        List<TCObject> list = new ArrayList<TCObject>();
        while (cursor.moveToNext()) {
            TCObject row = new TCObject();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                if (!cursor.isNull(i))
                    row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            list.add(row);
        }
        cursor.close();
        return list;
    }
}
