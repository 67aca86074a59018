package app.base;

import android.os.Bundle;

import e.b.k.h;

/**
 * Subclasses supply only a layout id; it becomes the content view.
 */
public abstract class BaseActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass can find its views once its own super
        // call returns.
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

}
