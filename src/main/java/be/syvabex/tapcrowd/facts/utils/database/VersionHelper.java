package be.syvabex.tapcrowd.facts.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * The local database. Every column holds text, as the JSON parser stores it.
 */
public class VersionHelper extends SQLiteOpenHelper {

    /**
     * Each table's name to its column names. onCreate makes the tables from this map.
     */
    public static HashMap<String, String[]> tables = new HashMap<String, String[]>() {{
        put("attendees", new String[]{"id", "eventid", "firstname", "name", "company", "function", "email"});
        put("launchers", new String[]{"id", "eventid", "moduletypeid", "title"});
        put("socialshare", new String[]{"id", "eventid", "launcherid"});
        put("attendeessettings", new String[]{"eventid", "offlineattendees"});
    }};

    public VersionHelper(Context context) {
        super(context, "facts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : tables.keySet()) {
            db.execSQL("CREATE TABLE " + table + " (" + TextUtils.join(" TEXT, ", tables.get(table)) + " TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
