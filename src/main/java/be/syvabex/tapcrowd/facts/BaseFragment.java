package be.syvabex.tapcrowd.facts;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A screen. Navigation.getFragment builds it through its public no-argument constructor and hands
 * it the intent's extras as arguments.
 */
public class BaseFragment extends Fragment {

    public static final String KEY_SHOW_HOME_AS_UP = "showHomeAsUp";

    /**
     * The "title" argument becomes the activity's title. The up arrow shows unless
     * KEY_SHOW_HOME_AS_UP is false, as the content-box paths set it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        getActivity().setTitle(args.getString("title"));
        ActionBar bar = getActivity().getActionBar();
        if (bar != null)
            bar.setDisplayHomeAsUpEnabled(args.getBoolean(KEY_SHOW_HOME_AS_UP, true));
    }
}
