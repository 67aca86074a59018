package app.installed;

import android.view.View;
import android.widget.EditText;

import app.coroutine.ViewIds;

/**
 * Empties the search field. Nothing happens when the field cannot be found, for example while getView() is
 * null.
 */
public final class SearchClearListener implements View.OnClickListener {
    public final AppInstalledFragment fragment;

    public SearchClearListener(AppInstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditText etSearch = (EditText) fragment.findCachedView(ViewIds.appInstalled_etSearch);
        if (etSearch != null) {
            etSearch.setText("");
        }
    }
}
