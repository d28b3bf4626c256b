/*
 * Maps module keys to numeric module type ids and uses those ids to query the local database about
 * launchers. Each event-scoped lookup places the event id in quotes inside the where string passed
 * to DB and passes the module type id as the value to match. The string-returning methods read the
 * id or title of the first matching launcher row. A key absent from the maps makes the HashMap
 * lookup return null, and that null is passed on as the match value.
 */
package be.syvabex.tapcrowd.facts.utils;

import be.syvabex.tapcrowd.facts.utils.database.DB;

import java.util.HashMap;

public class ModuleUtil {

    public static String TABLE_NEWS = "news";
    public static String TABLE_EXHIBITORS = "exhibitors";
    public static String TABLE_SESSIONS = "sessions";
    public static String TABLE_ATTENDEES = "attendees";
    public static String TABLE_CATALOG = "catalog";
    public static String TABLE_SPONSORS = "sponsors";
    public static String TABLE_NOTES = "notes";
    public static String TABLE_SPEAKERS = "speakers";
    public static String TABLE_PLACES = "places";
    public static String LAUNCHER_FAVORITES = "favorites";
    public static String LAUNCHER_FAVORITESV2 = "favoritesv2";
    public static String LAUNCHER_MY_PROFILE = "myprofile";
    public static String LAUNCHER_ACTIVITY_FEED = "activityfeed";
    public static String LAUNCHER_MEETING_REQUEST = "meetingrequest";
    public static String LAUNCHER_CHECKIN = "checkin";

    /**
     * Keys are the constants above and values are module type ids held as strings, matched against
     * the launchers' moduletypeid column. For example, getIdByModuleType(TABLE_SESSIONS, e)
     * queries with "10".
     */
    private static HashMap<String, String> typeid = new HashMap<String, String>() {{
        put(TABLE_NEWS, "1");
        put(TABLE_EXHIBITORS, "2");
        put(TABLE_SESSIONS, "10");
        put(TABLE_ATTENDEES, "14");
        put(TABLE_CATALOG, "15");
        put(TABLE_SPONSORS, "19");
        put(TABLE_NOTES, "35");
        put(TABLE_SPEAKERS, "40");
        put(TABLE_PLACES, "54");
        put(LAUNCHER_FAVORITES, "42");
        put(LAUNCHER_FAVORITESV2, "74");
        put(LAUNCHER_MY_PROFILE, "90");
        put(LAUNCHER_CHECKIN, "93");
        put(LAUNCHER_ACTIVITY_FEED, "94");
        put(LAUNCHER_MEETING_REQUEST, "95");
    }};
    /**
     * Keyed by singular item type names rather than the table constants. The ids repeat those in
     * typeid for the shared modules, and this map alone adds 21 for "event".
     */
    private static HashMap<String, String> metavalueTypeid = new HashMap<String, String>() {{
        put("newsitem", "1");
        put("exhibitor", "2");
        put("session", "10");
        put("attendees", "14");
        put("catalog", "15");
        put("sponsor", "19");
        put("event", "21");
        put("speaker", "40");
        put("place", "54");
    }};

    public static String getTitleByModuleType(String type, String eventid) {
        // The key goes through typeid before delegating, so an unknown key reaches
        // getTitleByModuleId as a null id.
        return getTitleByModuleId(typeid.get(type), eventid);
    }

    public static String getIdByModuleType(String type, String eventid) {
        return DB.getFirstObject("launchers", "eventid == '" + eventid + "' AND moduletypeid", typeid.get(type))
                .get("id", "");
    }

    public static String getIdByMetaType(String type, String eventid) {
        return DB.getFirstObject("launchers", "eventid == '" + eventid + "' AND moduletypeid",
                metavalueTypeid.get(type)).get("id", "");
    }

    public static String getTitleByModuleId(String moduletypeid, String eventid) {
        return DB.getFirstObject("launchers", "eventid == '" + eventid + "' AND moduletypeid",
                moduletypeid).get("title", "");
    }

    public static boolean hasModule(String module) {
        // Counts launchers of this type across every event in the table, because there is no event
        // filter.
        return DB.getSize("launchers", "moduletypeid", typeid.get(module)) > 0;
    }

    public static boolean hasModule(String module, String eventid) {
        return DB.getSize("launchers", "eventid == '" + eventid + "' AND moduletypeid", typeid.get(module)) > 0;
    }

    /**
     * True when the event has a socialshare row whose launcherid is the id of the event's first
     * launcher with this module's type id.
     */
    public static boolean hasSocialShareForModule(String module, String eventid) {
        DB.getListFromDb("socialshare");
        // Unlike the other lookups, the launcher id is read with get("id") and no fallback
        // argument, and that id becomes the value matched against socialshare.launcherid.
        return DB.getSize("socialshare", "eventid == '" + eventid + "' AND launcherid",
                DB.getFirstObject("launchers", "eventid == '" + eventid + "' AND moduletypeid", typeid.get(module)).get("id")) > 0;
    }

    public static boolean searchOnlineOnly(String eventid) {
        TCObject settings = DB.getFirstObject("attendeessettings", "eventid", eventid);
        // Gives true only when the setting exists and is not "1". For example, "0" gives true,
        // while a missing key or "1" gives false.
        return (settings.has("offlineattendees") &&
                !settings.get("offlineattendees", "1").equals("1"));
    }
}
