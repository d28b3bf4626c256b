/*
 * Copies one attendee JSON object into the local attendees table. It always writes id and eventid,
 * then every column listed for attendees in VersionHelper.tables that the JSON contains, all as
 * strings.
 */
package be.syvabex.tapcrowd.facts.utils;

import android.content.ContentValues;

import be.syvabex.tapcrowd.facts.utils.database.DB;
import be.syvabex.tapcrowd.facts.utils.database.VersionHelper;

import org.json.JSONObject;

public class Parser {

    public static void attendeeJSONToDb(JSONObject attendee) {
        try{
            ContentValues c = new ContentValues();
            c.put("id", attendee.getString("id"));
            c.put("eventid", attendee.getString("eventid"));

            for (String field: VersionHelper.tables.get("attendees")) {
                if (attendee.has(field)) c.put(field, attendee.getString(field));
            }

            DB.insert("attendees", c);
        }catch (Exception ee){
            ee.printStackTrace();
        }
    }
}
