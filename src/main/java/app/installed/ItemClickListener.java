/*
 * Routes a click on a row of the installed-app list to one of three ItemCallback methods, chosen
 * by the kind code, and passes the row's AppInfo and position. The callback is read from the
 * adapter on each click, so a listener set after binding is still used. A null callback makes the
 * click do nothing.
 */
package app.installed;

import android.view.View;

import app.dialog.ItemCallback;
import app.info.AppInfo;

// Forwards clicks on a list item to the adapter's callback, selected by kind.
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object item;
    /**
     * Captured at construction, so it is the row's index at that time and not necessarily its
     * current one.
     */
    public final int position;

    public ItemClickListener(int kind, int position, Object adapter, Object item) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            ItemCallback<AppInfo> callback = ((AppListAdapter) this.adapter).itemClickListener;
            if (callback != null) {
                callback.onItemClick((AppInfo) this.item, this.position);
            }
        } else if (kind == 1) {
            ItemCallback<AppInfo> callback = ((AppListAdapter) this.adapter).itemClickListener;
            if (callback != null) {
                callback.onItemUninstall((AppInfo) this.item, this.position);
            }
        } else if (kind == 2) {
            ItemCallback<AppInfo> callback = ((AppListAdapter) this.adapter).itemClickListener;
            if (callback != null) {
                callback.onItemDetails((AppInfo) this.item, this.position);
            }
        } else {
            throw null;
        }
    }
}
