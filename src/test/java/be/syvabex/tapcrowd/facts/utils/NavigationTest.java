/*
 * Drives Navigation inside BaseActivity instances built by Robolectric and checks started intents,
 * the back stack, the title and the up arrow. Phone paths are judged by the activity they start.
 * Content-box and tablet paths are judged by fragment transactions in R.id.contentbox1, which the
 * tests run with executePendingTransactions before reading the back stack.
 */
package be.syvabex.tapcrowd.facts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import be.syvabex.tapcrowd.facts.BaseActivity;
import be.syvabex.tapcrowd.facts.BaseFragment;
import be.syvabex.tapcrowd.facts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * BaseFragment is the screen throughout, so every title and up arrow comes from its onResume.
     */
    private static final String SCREEN = BaseFragment.class.getName();

    private static BaseActivity start(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static BaseActivity host() {
        // BaseActivity builds its first screen from its own intent, and BaseFragment reads title
        // from the arguments, so each host needs both extras.
        return start(new Intent().putExtra("clazz", SCREEN).putExtra("title", "Home"));
    }

    private static boolean upArrowShown(BaseActivity act) {
        // Reads the home-as-up bit of the action bar's display options.
        return (act.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void openStartsBaseActivityThatShowsTheScreenAndClosesOnUp() {
        BaseActivity host = host();
        // The eventid extra travels on, but the title argument wins over the intent's own title,
        // so the new screen shows Speakers rather than old.
        Navigation.open(host, new Intent().putExtra("eventid", "5").putExtra("title", "old"), SCREEN, "Speakers");

        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // open starts the activity for a result with request code 0.
        assertEquals(0, started.requestCode);
        assertEquals(BaseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("5", started.intent.getStringExtra("eventid"));
        BaseActivity act = start(started.intent);
        assertEquals("Speakers", act.getTitle());
        assertTrue(upArrowShown(act));
        assertEquals(SCREEN, act.getSupportFragmentManager().findFragmentById(R.id.contentbox1).getClass().getName());

        // Home reaches BaseActivity.onOptionsItemSelected, which finishes the activity.
        shadowOf(act).clickMenuItem(android.R.id.home);
        assertTrue(act.isFinishing());
    }

    @Test
    public void contentBoxKeepsRootOffTheBackStackAndHidesTheUpArrow() {
        BaseActivity act = host();
        FragmentManager fm = act.getSupportFragmentManager();
        // The root call leaves the back stack empty, while the following Tablet call adds one
        // entry; neither starts an activity.
        Navigation.open(act, new Intent(), SCREEN, "Root", Navigation.OpenType.ContextBox, true);
        fm.executePendingTransactions();
        assertEquals(0, fm.getBackStackEntryCount());

        Navigation.open(act, new Intent(), SCREEN, "Next", Navigation.OpenType.Tablet, false);
        fm.executePendingTransactions();
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals("Next", act.getTitle());
        // Content-box screens get KEY_SHOW_HOME_AS_UP set to false, so the arrow stays hidden.
        assertFalse(upArrowShown(act));
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void openForResultOnPhoneStartsActivityWithTheRequestCode() {
        BaseActivity act = host();
        Navigation.openForResult(act, new Intent(), SCREEN, "Pick", 7);
        assertEquals(7, shadowOf(act).getNextStartedActivityForResult().requestCode);
    }

    /**
     * The large qualifier makes App.tablet true, so openForResult keeps the screen in the content
     * box, puts it on the back stack and passes 7 as the requestCode argument.
     */
    @Test
    @Config(qualifiers = "large")
    public void openForResultOnTabletShowsTheScreenInTheContentBox() {
        BaseActivity act = host();
        FragmentManager fm = act.getSupportFragmentManager();
        Navigation.openForResult(act, new Intent(), SCREEN, "Pick", 7);
        fm.executePendingTransactions();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals(7, fm.findFragmentById(R.id.contentbox1).getArguments().getInt("requestCode"));
        assertEquals(1, fm.getBackStackEntryCount());
    }

    @Test
    public void getFragmentGivesNullForAClassThatIsNotThere() {
        // getFragment gives null when the clazz extra names a class that cannot be found, as
        // SPEAKER_LIST does here.
        assertNull(Navigation.getFragment(host(), new Intent().putExtra("clazz", Navigation.SPEAKER_LIST)));
    }
}
