/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.a;

import android.content.Context;

import e.s.y;
import f.c.b.a.e.a.yn2;

/** An interstitial ad. */
public final class k {
    /** Its remote ad manager. */
    public final yn2 a = new yn2();
    public String unitId;
    /** No ad server answers a load, so this stays false unless a test sets it. */
    public boolean loaded;

    public k(Context context) {
    }

    public void c(String unitId) {
        this.unitId = unitId;
    }

    public void b(e_2 request) {
        y.g3("Interstitial " + unitId + " requested: no ad to load.");
    }

    public boolean a() {
        return loaded;
    }

    /** Shows the ad when one is loaded; it can be shown once. */
    public void e() {
        if (loaded) {
            loaded = false;
            y.g3("Interstitial " + unitId + " shown.");
        }
    }
}
