/*
 * Click listener that sends any click on its view to the given detail activity's back handling,
 * whichever view was clicked.
 */
package app.detail;

import android.view.View;

import com.pelvevan.apk_download.feature.DetailActivity;

public final class BackClickListener implements View.OnClickListener {

    public final DetailActivity activity;

    public BackClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
