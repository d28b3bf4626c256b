package be.syvabex.tapcrowd.facts.utils;

import android.app.Application;
import android.content.res.Configuration;

import be.syvabex.tapcrowd.facts.utils.database.DB;

public class App extends Application {

    /**
     * True on a large or bigger screen. Navigation.openForResult then keeps the screen in the
     * content box instead of starting an activity.
     */
    public static boolean tablet;

    @Override
    public void onCreate() {
        super.onCreate();
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        tablet = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        DB.open(this);
    }
}
