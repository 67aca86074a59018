/*
 * Builds a screen from fragment_info with five clickable rows, each wired to an
 * ActionClickListener that carries its own index from 0 to 4 and this fragment. onViewCreated also
 * calls y.M with the shared no-op listener, creates the k held in interstitialAd, and calls c on
 * it with a string resource and b with a value built from e_2.a. InterstitialCallback, a cancel
 * listener, calls e() on that object only when a() returns true and otherwise logs a debug line.
 * Row views are found through a cache that is emptied when the view is destroyed.
 */
package app.info;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.coroutine.ViewIds;
import app.dialog.ConfirmDialog;

import com.pelvevan.apk_download.R;

import e.s.y;

import f.c.b.a.a.e_2;
import f.c.b.a.a.k;

import java.util.HashMap;

public final class AppInfoFragment extends Fragment {

    /**
     * Replaced each time the view is created; InterstitialCallback dereferences it, so onCancel
     * must not run before onViewCreated.
     */
    public k interstitialAd;
    public final InterstitialCallback adCallback = new InterstitialCallback();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views from the old hierarchy are dropped so a later view is looked up fresh.
        if (viewCache != null) {
            viewCache.clear();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        y.M(view.getContext(), EmptyAdListener.EMPTY);

        interstitialAd = new k(view.getContext());
        interstitialAd.c(getString(R.string.str_id_admobfull_2));
        interstitialAd.b(new e_2.a().a());

        ((RelativeLayout) findCachedView(ViewIds.rlRate)).setOnClickListener(new ActionClickListener(0, this));

        ((RelativeLayout) findCachedView(ViewIds.rlStore)).setOnClickListener(new ActionClickListener(1, this));

        ((RelativeLayout) findCachedView(ViewIds.rlMail)).setOnClickListener(new ActionClickListener(2, this));

        ((RelativeLayout) findCachedView(ViewIds.rlSecurity)).setOnClickListener(new ActionClickListener(3, this));

        ((RelativeLayout) findCachedView(ViewIds.rlInfo)).setOnClickListener(new ActionClickListener(4, this));
    }

    public final class InterstitialCallback implements ConfirmDialog.CancelListener {
        @Override
        public void onCancel() {
            if (interstitialAd.a()) {
                interstitialAd.e();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    // region ==========  Views ==================
    public HashMap viewCache;

    /**
     * Same lookup cache as the downloaded-APK screen: cleared in onDestroyView(), and nothing is cached while
     * getView() is null.
     */
    public View findCachedView(int viewId) {
        View view;
        if (viewCache == null)
            viewCache = new HashMap();
        view = (View) viewCache.get(viewId);
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
    // endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment machinery adds the returned view.
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

}
