/*
 * RecyclerView adapter that shows AppInfo rows with the item_installed layout and forwards taps to
 * an ItemCallback. setItems replaces the list and redraws everything. Each bind fills the name,
 * formatted size, icon and a download-state image, then attaches three ItemClickListener objects
 * tagged 0, 1 and 2 for the row, the remove button and the icon, each carrying the position and
 * the item.
 */
package app.installed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ViewIds;
import app.dialog.ItemCallback;
import app.info.AppInfo;

import com.pelvevan.apk_download.R;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    public final ItemCallback<AppInfo> itemClickListener;
    public List<AppInfo> items;

    public AppListAdapter(ItemCallback<AppInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Starts empty, so getItemCount() gives 0 before the first setItems.
        items = new ArrayList<>();
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller show up here.
     * Passing null makes getItemCount() throw.
     */
    public final void setItems(List<AppInfo> newItems) {
        items = newItems;
        // Full refresh: every visible row is rebound, with no diffing or item animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_installed, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The position and item are captured at bind time; if the caller changes the list without
        // calling setItems again, the listeners keep the old index and item.
        AppInfo item = items.get(position);
        holder.tvName.setText(item.appName);
        holder.tvSize.setText(item.formatSize());
        holder.ivIconApp.setImageDrawable(item.icon);
        // appDownload, which the downloaded-APK scan sets to true, picks the downloaded image;
        // otherwise the download image is shown.
        holder.ivDownload.setImageResource(item.appDownload ? R.drawable.ic_app_dowloaded : R.drawable.ic_download);
        // New listener objects are created on every bind rather than once per holder.
        holder.rootView.setOnClickListener(new ItemClickListener(0, position, this, item));
        holder.ivRemove.setOnClickListener(new ItemClickListener(1, position, this, item));
        holder.ivIconApp.setOnClickListener(new ItemClickListener(2, position, this, item));
    }

    /**
     * Looks up the six child views once per inflated row, so binding needs no findViewById calls.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {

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
