/*
 * Handles a click on the Yes button of the exit screen. It sends the whole task to the background,
 * finishes the activity, then sets a left-to-right slide animation for the close.
 */
package app.exit.ads;

import android.view.View;

import com.app.permission.manager.devxsystem.R;

import rb.exit.nativelibrary.Exit_ListActivity;

/**
 * Listens for a click on the Exit button
 */
public class ExitClickListener implements View.OnClickListener {
    public final Exit_ListActivity activity;

    public ExitClickListener(Exit_ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moveTaskToBack(true);
        activity.finish();
        activity.overridePendingTransition(R.anim.exit_slide_in_left, R.anim.exit_slide_out_right);
    }
}
