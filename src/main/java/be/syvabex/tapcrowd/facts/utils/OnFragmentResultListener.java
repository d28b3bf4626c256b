package be.syvabex.tapcrowd.facts.utils;

import android.content.Intent;

/**
 * Interface for receiving result from a Fragment.
 */
public interface OnFragmentResultListener {

    /**
     * @param data the intent that holds returned data.
     */
    public void onFragmentResult(Intent data, int originatingRequestCode, int returnCode);
}
