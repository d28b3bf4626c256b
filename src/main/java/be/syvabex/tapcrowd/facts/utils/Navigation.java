/*
 * Opens screens named by fully qualified fragment class names, either by swapping a fragment into
 * the current activity's contentbox1 container or by starting a new BaseActivity. Both paths store
 * the class name and title as the intent extras "clazz" and "title". The in-place path builds the
 * fragment at once through getFragment, which reads the "clazz" extra back. The activity path
 * hands the extras to BaseActivity. open chooses the path from an OpenType, and openForResult
 * chooses it from the static App.tablet flag.
 */
package be.syvabex.tapcrowd.facts.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import be.syvabex.tapcrowd.facts.BaseActivity;
import be.syvabex.tapcrowd.facts.BaseFragment;
import be.syvabex.tapcrowd.facts.R;

import java.lang.reflect.Constructor;

public class Navigation {


    /**
     * Each value is a class name resolved at runtime by getFragment, so it must equal the fully
     * qualified name of a BaseFragment subclass with a public no-argument constructor. The
     * compiler does not check these strings; a renamed or moved class makes getFragment return
     * null.
     */
    public static String ATTENDEE_DETAIL = "be.syvabex.tapcrowd.facts.modules.attendees.AttendeeDetailFragment";
    public static String ATTENDEE_DETAIL_READ_ONLY = "be.syvabex.tapcrowd.facts.modules.attendees.AttendeeReadOnlyDetailFragment";
    public static String ATTENDEE_LIST =  "be.syvabex.tapcrowd.facts.modules.attendees.AttendeeListFragment";
    public static String AROUND_ME = "be.syvabex.tapcrowd.facts.modules.aroundme.AroundMeFragment";
    public static String ACTIVITY_ADD_POST = "be.syvabex.tapcrowd.facts.modules.activityfeed.AddPostFragment";
    public static String ACTIVITY_DETAIL = "be.syvabex.tapcrowd.facts.modules.activityfeed.PostDetailFragment";
    public static String ACTIVITY_FEED =  "be.syvabex.tapcrowd.facts.modules.activityfeed.ActivityFeedFragment";
    public static String CATALOG_DETAIL =  "be.syvabex.tapcrowd.facts.modules.business.CatalogDetailFragment";
    public static String CATALOG_THUMBS = "be.syvabex.tapcrowd.facts.modules.business.BusinessThumbsFragment";
    public static String CATALOG_VIEWPAGER = "be.syvabex.tapcrowd.facts.modules.business.BusinessViewpagerFragment";
    public static String CHECKIN_ATTENDEELIST = "be.syvabex.tapcrowd.facts.modules.checkin.CheckinAttendeeList";
    public static String CHECKIN_ATTENDEEDETAIL =  "be.syvabex.tapcrowd.facts.modules.checkin.CheckinAttendeeDetail";
    public static String CHECKIN_DETAIL =  "be.syvabex.tapcrowd.facts.modules.checkin.CheckinDetailFragment";
    public static String CHECKIN_SCAN =  "be.syvabex.tapcrowd.facts.modules.checkin.CheckinScanFragment";
    public static String CHECKIN_SUBTYPE =  "be.syvabex.tapcrowd.facts.modules.checkin.CheckinSubTypeFragment";
    public static String CHECKIN_TYPE =  "be.syvabex.tapcrowd.facts.modules.checkin.CheckinTypeFragment";
    public static String COUPONS = "be.syvabex.tapcrowd.facts.modules.coupons.CouponsFragment";
    public static String EVENT_LIST =  "be.syvabex.tapcrowd.facts.modules.events.EventListFragment";
    public static String EVENT_LOAD =  "be.syvabex.tapcrowd.facts.modules.events.LoadEventFragment";
    public static String EXHIBITOR_DETAIL =  "be.syvabex.tapcrowd.facts.modules.exhibitors.ExhibitorDetailFragment";
    public static String EXHIBITOR_LIST =  "be.syvabex.tapcrowd.facts.modules.exhibitors.ExhibitorListFragment";
    public static String EXHIBITOR_PICKER =  "be.syvabex.tapcrowd.facts.modules.exhibitors.ExhibitorPickerFragment";
    public static String FAVORITES =  "be.syvabex.tapcrowd.facts.modules.conferencebag.FavoritesFragment";
    public static String FAVORITES_V2 =  "be.syvabex.tapcrowd.facts.modules.conferencebag.FavoritesV2Fragment";
    public static String FILTER =  "be.syvabex.tapcrowd.facts.modules.filter.FilterFragment";
    public static String FIND_MY_BLANK = "be.syvabex.tapcrowd.facts.modules.findmy.FindMyFragment";
    public static String FIND_MY_FRIENDS = "be.syvabex.tapcrowd.facts.modules.findmy.FindMyFriendsFragment";
    public static String FLASHLIGHT = "be.syvabex.tapcrowd.facts.modules.flashlight.FlashLightFragment";
    public static String FORM = "be.syvabex.tapcrowd.facts.modules.webview.FormFragment";
    public static String FORM_OLD = "be.syvabex.tapcrowd.facts.modules.webview.FormFragmentOld";
    public static String GAMIFICATION =  "be.syvabex.tapcrowd.facts.modules.gamification.GamificationFragment";
    public static String GAMIFICATION_PRIZE =  "be.syvabex.tapcrowd.facts.modules.gamification.GamificationPrizeFragment";
    public static String GROUP_LIST =  "be.syvabex.tapcrowd.facts.modules.groups.GroupListFragment";
    public static String GROUP_IMAGE_LIST =  "be.syvabex.tapcrowd.facts.modules.groups.GroupImageList";
    public static String INFO_EVENT =  "be.syvabex.tapcrowd.facts.modules.info.EventInfoFragment";
    public static String INFO_VENUE =  "be.syvabex.tapcrowd.facts.modules.info.VenueInfoFragment";
    public static String ITEM_PICKER = "be.syvabex.tapcrowd.facts.utils.ItemPickerFragment";
    public static String LAUNCHER_GRID = "be.syvabex.tapcrowd.facts.modules.launcher.GridLauncherFragment";
    public static String LEAD_TRACKING =  "be.syvabex.tapcrowd.facts.modules.leadtracking.LeadTrackingFragment";
    public static String LEAD_SCAN =  "be.syvabex.tapcrowd.facts.modules.leadtracking.ScanLeadFragment";
    public static String LEAD_VCARD =  "be.syvabex.tapcrowd.facts.modules.leadtracking.VCardDetailFragment";
    public static String LINKED_ITEMS =  "be.syvabex.tapcrowd.facts.modules.LinkedFragment";
    public static String MAP =  "be.syvabex.tapcrowd.facts.modules.map.MapFragment";
    public static String MAP_V2 =   "be.syvabex.tapcrowd.facts.modules.map.MapV2Fragment";
    public static String MAP_LIST =   "be.syvabex.tapcrowd.facts.modules.map.MapListFragment";
    public static String MATCH = "be.syvabex.tapcrowd.facts.modules.match.MatchFragment";
    public static String MATCH_HAVE = "be.syvabex.tapcrowd.facts.modules.match.HaveMatchFragment";
    public static String MEETING_REQ_ADD = "be.syvabex.tapcrowd.facts.modules.meeting.AddMeetingRequestFragment";
    public static String MEETING_REQ_INVITEES =  "be.syvabex.tapcrowd.facts.modules.meeting.InviteesFragment";
    public static String MEETING_REQ_ADD_INVITEES = "be.syvabex.tapcrowd.facts.modules.meeting.PickInviteesFragment";
    public static String NEWS_DETAIL = "be.syvabex.tapcrowd.facts.modules.news.NewsDetailFragment";
    public static String NEWS_LIST =  "be.syvabex.tapcrowd.facts.modules.news.NewsTabsFragment";
    public static String NOTES_ADD = "be.syvabex.tapcrowd.facts.modules.notes.AddNoteFragment";
    public static String NOTES_DETAIL = "be.syvabex.tapcrowd.facts.modules.notes.NoteDetailFragment";
    public static String NOTES_LIST =  "be.syvabex.tapcrowd.facts.modules.notes.NotesFragment";
    public static String NOTI_DETAIL =  "be.syvabex.tapcrowd.facts.modules.notifications.MessageDetailFragment";
    public static String NOTI_LIST =  "be.syvabex.tapcrowd.facts.modules.notifications.NotificationsFragment";
    public static String NOTI_REQUEST = "be.syvabex.tapcrowd.facts.modules.notifications.RequestMeetingFragment";
    public static String NOTIFI_SEND = "be.syvabex.tapcrowd.facts.modules.notifications.SendMessageFragment";
    public static String PERSONAL_PROGRAM =  "be.syvabex.tapcrowd.facts.modules.conferencebag.PersonalProgramFragment";
    public static String PHOTO_SHARER =  "be.syvabex.tapcrowd.facts.modules.photosharer.PhotoSharerFragment";
    public static String PROFILE =  "be.syvabex.tapcrowd.facts.modules.profile.ProfileFragment";
    public static String PROFILE_EDIT =  "be.syvabex.tapcrowd.facts.modules.profile.EditProfileFragment";
    public static String PLACES_DETAIL =  "be.syvabex.tapcrowd.facts.modules.places.PlaceDetailFragment";
    public static String PLACES_LIST = "be.syvabex.tapcrowd.facts.modules.places.PlacesFragment";
    public static String REGISTER =  "be.syvabex.tapcrowd.facts.modules.launcher.RegisterFragment";
    public static String SCAN =  "be.syvabex.tapcrowd.facts.utils.ScanFragment";
    public static String SCAVANGER_HUNT = "be.syvabex.tapcrowd.facts.modules.scavengerhunt.ScavengerFragment";
    public static String SEARCH_ALL =  "be.syvabex.tapcrowd.facts.modules.search.SearchListAllFragment";
    public static String SESSION_DETAIL =  "be.syvabex.tapcrowd.facts.modules.sessions.SessionDetailFragment";
    public static String SESSION_VIEWTYPE =  "be.syvabex.tapcrowd.facts.modules.sessions.SessionViewTypeFragment";
    public static String SETTINGS =  "be.syvabex.tapcrowd.facts.modules.settings.SettingsFragment";
    public static String SETTINGS_DEVICE =  "be.syvabex.tapcrowd.facts.modules.settings.DeviceSettingsFragment";
    public static String SPEAKER_DETAIL =  "be.syvabex.tapcrowd.facts.modules.speakers.SpeakerDetailFragment";
    public static String SPEAKER_LIST =  "be.syvabex.tapcrowd.facts.modules.speakers.SpeakerListFragment";
    public static String SPONSOR_DETAIL =  "be.syvabex.tapcrowd.facts.modules.sponsors.SponsorDetailFragment";
    public static String SPONSOR_LIST =  "be.syvabex.tapcrowd.facts.modules.sponsors.SponsorListFragment";
    public static String SOCKET_MOBILE = "be.syvabex.tapcrowd.facts.modules.socketmobile.SocketMobileFragment";
    public static String SWIPE_TO_MOBILE = "be.syvabex.tapcrowd.facts.modules.swipe2mobile.Swipe2MobileFragment";
    public static String VENUE_LIST =  "be.syvabex.tapcrowd.facts.modules.places.VenueListFragment";
    public static String WEBVIEW =  "be.syvabex.tapcrowd.facts.modules.webview.WebViewFragment";


    // ============== FRAGMENT MANAGER ==============


    public static void open(FragmentActivity act, Intent intent, String clazz, String title) {
        // Defaults to a new activity with isRoot false; the Activity path does not use isRoot.
        open(act, intent, clazz, title, OpenType.Activity, false);
    }

    /**
     * ContextBox and Tablet take the same in-place path, and isRoot matters only there. There is
     * no default branch, and a null type throws NullPointerException at the switch.
     */
    public static void open(FragmentActivity act, Intent intent, String clazz, String title, OpenType type, boolean isRoot) {
        switch (type) {
            case ContextBox:
                setContextBox(act, intent, clazz, title, isRoot);
                break;
            case Activity:
                openActivity(act, intent, clazz, title);
                break;
            case Tablet:
                setContextBox(act, intent, clazz, title, isRoot);
                break;
        }
    }

    public static void openForResult(FragmentActivity act, Intent intent, String clazz, String title, int requestCode) {
        // Phones start a BaseActivity for a result. Tablets swap the fragment in place, so no
        // activity result is involved.
        if (App.tablet) {
            setContextBoxForResult(act, intent, clazz, title, requestCode);
        } else {
            openActivityForResult(act, intent, clazz, title, requestCode);
        }
    }

    private static void setContextBox(FragmentActivity act, Intent intent, String clazz, String title, boolean isRoot) {
        // Writes into the caller's intent. These extras must be set before getFragment, which
        // reads "clazz" back and passes all the extras to the fragment as its arguments.
        intent.putExtra("clazz", clazz);
        intent.putExtra("title", title);
        // Set to false on both in-place paths and on neither activity path.
        intent.putExtra(BaseFragment.KEY_SHOW_HOME_AS_UP, false);
        BaseFragment fr = getFragment(act, intent);
        FragmentTransaction trans = act.getSupportFragmentManager().beginTransaction();
        // Replaces whatever fragment sits in contentbox1. If getFragment failed, fr is null here.
        trans.replace(R.id.contentbox1, fr);
        // A root screen is not added to the back stack, so Back cannot undo this replacement.
        if (!isRoot) {
            trans.addToBackStack(null);
        }
        trans.commit();
    }

    private static void openActivity(FragmentActivity act, Intent intent, String clazz, String title) {
        Intent actIntent = new Intent(act, BaseActivity.class);
        // Only the extras of the caller's intent are carried over, not its action, component or
        // flags. The null check is needed because getExtras returns null when an intent has no
        // extras.
        if (intent.getExtras() != null)
            actIntent.putExtras(intent.getExtras());
        // Put after the copy so they override any "clazz" or "title" already present in the
        // extras.
        actIntent.putExtra("clazz", clazz);
        actIntent.putExtra("title", title);
        // Every plain open uses request code 0.
        act.startActivityForResult(actIntent, 0);
    }

    private static void setContextBoxForResult(FragmentActivity act, Intent intent, String clazz, String title, int requestCode) {
        intent.putExtra("clazz", clazz);
        intent.putExtra("title", title);
        // Unlike the phone path, the request code reaches the fragment as an argument.
        intent.putExtra("requestCode", requestCode);
        intent.putExtra(BaseFragment.KEY_SHOW_HOME_AS_UP, false);
        BaseFragment fr = getFragment(act, intent);
        FragmentTransaction trans = act.getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.contentbox1, fr);
        // Always added to the back stack; there is no root option as in setContextBox.
        trans.addToBackStack(null);
        trans.commit();
    }

    public static void openActivityForResult(FragmentActivity act, Intent intent, String clazz, String title, int requestCode) {
        Intent actIntent = new Intent(act, BaseActivity.class);
        if (intent.getExtras() != null)
            actIntent.putExtras(intent.getExtras());
        actIntent.putExtra("clazz", clazz);
        actIntent.putExtra("title", title);
        // Same as openActivity, except it uses the caller's request code, which is not copied into
        // the extras.
        act.startActivityForResult(actIntent, requestCode);
    }

    /**
     * Loads the class named by the "clazz" extra through the activity's class loader, builds it
     * with its public no-argument constructor, and gives it the intent's whole extras bundle as
     * arguments, including "clazz" and "title". Any exception, such as an unknown class, a missing
     * public constructor or a failing constructor, is printed and produces a null return.
     */
    public static BaseFragment getFragment(Activity act, Intent intent) {
        String clazzName = intent.getStringExtra("clazz");
        ClassLoader loader = act.getClassLoader();
        Class<?> clazz;
        BaseFragment fragment;
        try {
            clazz = loader.loadClass(clazzName);
            // The cast is unchecked. A class that is not a BaseFragment fails only at the
            // assignment below, which is still inside the try.
            Constructor<BaseFragment> constructor = (Constructor<BaseFragment>) clazz.getConstructor();
            fragment = constructor.newInstance();
            fragment.setArguments(intent.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
            fragment = null;
        }

        return fragment;
    }

    /**
     * Consulted only by the six-argument open.
     */
    public static enum OpenType {
        ContextBox,
        Activity,
        Tablet
    }

    /**
     * Bundles the three values that open takes besides the activity. The constructor stores the
     * references as given in public fields.
     */
    public static class NavigationObject {
        public Intent intent;
        public String clazz;
        public String title;

        public NavigationObject(Intent intent, String clazz, String title) {
            this.intent = intent;
            this.clazz = clazz;
            this.title = title;
        }
    }
}
