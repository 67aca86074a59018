/*
 * Base for fragments that inflate the layout id a subclass supplies and call the subclass's
 * clearViews hook each time the fragment's view is destroyed.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so subclasses can drop references into the destroyed
        // view hierarchy.
        clearViews();
    }

    public abstract void clearViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment machinery instead of adding it
        // to container here.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }
}
