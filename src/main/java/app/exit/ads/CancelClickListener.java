package app.exit.ads;

import android.view.View;

import com.app.permission.manager.devxsystem.R;

import rb.exit.nativelibrary.Exit_ListActivity;

/**
 * Listens for a click on the No button and closes the exit screen
 */
public class CancelClickListener implements View.OnClickListener {
    public final Exit_ListActivity activity;

    public CancelClickListener(Exit_ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only this screen closes and the task stays in front, so the previous activity shows
        // again.
        activity.finish();
        // The slide direction is the reverse of the Exit button's.
        activity.overridePendingTransition(R.anim.exit_slide_in_right, R.anim.exit_slide_out_left);
    }
}
