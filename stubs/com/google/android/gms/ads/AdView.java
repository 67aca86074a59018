/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.s.y;
import f.c.b.a.a.e_2;

/** A banner's place on the screen; it stays empty. */
public final class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(e_2 request) {
        y.g3("Banner requested: no ad to load.");
    }

    public void c() {
        y.g3("Banner paused.");
    }

    public void d() {
        y.g3("Banner resumed.");
    }

    public void a() {
        y.g3("Banner destroyed.");
    }
}
