package be.syvabex.tapcrowd.facts;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;

import be.syvabex.tapcrowd.facts.utils.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric with the intent that Navigation.open sends and prints what the
 * new screen shows. Left out of the test run; start it with
 * mvn test -Dtest=StartApp [-Dclazz=a.screen.Class] [-Dtitle=Title]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        String screen = BaseFragment.class.getName();
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("clazz", screen)).setup().get();
        Navigation.open(home, new Intent(), System.getProperty("clazz", screen), System.getProperty("title", "Facts"));

        BaseActivity act = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        System.out.println("title: " + act.getTitle());
        System.out.println("up arrow: " + ((act.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0));
        System.out.println("screen: " + act.getSupportFragmentManager().findFragmentById(R.id.contentbox1).getClass().getName());
    }
}
