/*
 * Tests put launcher, social-share and settings rows in directly through row, while the attendee
 * test goes through Parser. Each expected value follows from the eventid and moduletypeid of the
 * rows that test inserts.
 */
package be.syvabex.tapcrowd.facts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import be.syvabex.tapcrowd.facts.utils.database.DB;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Parser and ModuleUtil over the database that App opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Reads column and value pairs in turn, so ("launchers", "id", "11", "eventid", "5") stores id
     * 11 and eventid 5.
     */
    private static void row(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2)
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        DB.insert(table, values);
    }

    @Test
    public void attendeeIsStoredWithTheListedFieldsOnlyAndNeedsAnEvent() throws Exception {
        // Password is not an attendees column and the second object has no eventid, so only Ann's
        // row should be stored.
        Parser.attendeeJSONToDb(new JSONObject("{id: 3, eventid: 5, firstname: 'Ann', password: 'x'}"));
        Parser.attendeeJSONToDb(new JSONObject("{id: 4, firstname: 'Bob'}"));

        List<TCObject> rows = DB.getListFromDb("attendees");
        assertEquals(1, rows.size());
        assertEquals("Ann", rows.get(0).get("firstname"));
        // JSON numbers come back as text because every column is created as TEXT.
        assertEquals("5", rows.get(0).get("eventid"));
    }

    @Test
    public void launcherIsFoundByModuleKeyItemTypeAndTypeIdForItsEventOnly() {
        // Two events share module type 10 with different titles, and event 5 also has a type 21
        // launcher. The assertions expect TABLE_SESSIONS to match type 10 and meta type event to
        // match 21, so every lookup must also filter by event.
        row("launchers", "id", "11", "eventid", "5", "moduletypeid", "10", "title", "Sessions");
        row("launchers", "id", "12", "eventid", "6", "moduletypeid", "10", "title", "Talks");
        row("launchers", "id", "13", "eventid", "5", "moduletypeid", "21", "title", "Event");

        assertEquals("Sessions", ModuleUtil.getTitleByModuleType(ModuleUtil.TABLE_SESSIONS, "5"));
        assertEquals("12", ModuleUtil.getIdByModuleType(ModuleUtil.TABLE_SESSIONS, "6"));
        assertEquals("13", ModuleUtil.getIdByMetaType("event", "5"));
        assertEquals("Talks", ModuleUtil.getTitleByModuleId("10", "6"));
        // A lookup with no matching launcher gives an empty string, not null.
        assertEquals("", ModuleUtil.getIdByMetaType("event", "6"));
        assertEquals("", ModuleUtil.getTitleByModuleType("unknown", "5"));
    }

    @Test
    public void hasModuleAnywhereAndForOneEvent() {
        // The launcher uses module type 14, which TABLE_ATTENDEES is expected to match, and
        // belongs to event 5 only.
        row("launchers", "id", "11", "eventid", "5", "moduletypeid", "14", "title", "Attendees");

        assertTrue(ModuleUtil.hasModule(ModuleUtil.TABLE_ATTENDEES));
        assertFalse(ModuleUtil.hasModule(ModuleUtil.TABLE_NEWS));
        assertTrue(ModuleUtil.hasModule(ModuleUtil.TABLE_ATTENDEES, "5"));
        assertFalse(ModuleUtil.hasModule(ModuleUtil.TABLE_ATTENDEES, "6"));
    }

    @Test
    public void socialShareIsFoundThroughTheModulesLauncher() {
        // Both events have a news launcher, but the share row points only at launcher 11 of event
        // 5.
        row("launchers", "id", "10", "eventid", "4", "moduletypeid", "1", "title", "News");
        row("launchers", "id", "11", "eventid", "5", "moduletypeid", "1", "title", "News");
        row("socialshare", "id", "1", "eventid", "5", "launcherid", "11");

        assertTrue(ModuleUtil.hasSocialShareForModule(ModuleUtil.TABLE_NEWS, "5"));
        assertFalse(ModuleUtil.hasSocialShareForModule(ModuleUtil.TABLE_NEWS, "6"));
        assertFalse(ModuleUtil.hasSocialShareForModule(ModuleUtil.TABLE_SESSIONS, "5"));
    }

    @Test
    public void searchIsOnlineOnlyWhenOfflineAttendeesIsSetAndNotOne() {
        // Event 7 stores no offlineattendees value, so TCObject leaves that column out; like the
        // value 1, that means search is not online-only.
        row("attendeessettings", "eventid", "5", "offlineattendees", "0");
        row("attendeessettings", "eventid", "6", "offlineattendees", "1");
        row("attendeessettings", "eventid", "7");

        assertTrue(ModuleUtil.searchOnlineOnly("5"));
        assertFalse(ModuleUtil.searchOnlineOnly("6"));
        assertFalse(ModuleUtil.searchOnlineOnly("7"));
    }
}
