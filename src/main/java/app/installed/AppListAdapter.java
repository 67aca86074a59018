package app.installed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ViewIds;
import app.dialog.ItemCallback;
import app.info2.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an AppInfo list and sends row actions to the given callback.
 */
public final class AppListAdapter extends RecyclerView.e_2<AppListAdapter.AppViewHolder> {

    public final ItemCallback<AppInfo> itemClickListener;
    public List<AppInfo> items;

    public AppListAdapter(ItemCallback<AppInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Starts empty, so a() gives 0 before the first setItems.
        items = new ArrayList<>();
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller show up here.
     * Passing null makes a() throw.
     */
    public final void setItems(List<AppInfo> newItems) {
        items = newItems;
        // Called after the swap so the view reads the new list.
        a_4.a();
    }

    @Override
    public int a() {
        return items.size();
    }

    /**
     * Any of these fields is null if the item layout lacks that id.
     */
    public static final class AppViewHolder extends RecyclerView.z {

        public final ImageView ivDownload;
        public final ImageView ivRemove;
        public final ImageView ivIconApp;
        public final TextView tvName;
        public final TextView tvSize;
        public final RelativeLayout rootView;

        public AppViewHolder(View itemView) {
            super(itemView);
            ivDownload = itemView.findViewById(ViewIds.itemInstalled_ivDownload);
            ivRemove = itemView.findViewById(ViewIds.itemInstalled_ivRemove);
            ivIconApp = itemView.findViewById(ViewIds.itemInstalled_ivIconApp);
            tvName = itemView.findViewById(ViewIds.itemInstalled_tvName);
            tvSize = itemView.findViewById(ViewIds.itemInstalled_tvSize);
            rootView = itemView.findViewById(ViewIds.itemInstalled_rootView);
        }
    }

}
