/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package com.google.ads.mediation;

import f.c.b.a.a.k;
import f.c.b.a.e.a.yh;

/** A mediation adapter: the interstitial it serves and the listener it reports to. */
public abstract class AbstractAdViewAdapter {
    private final k interstitialAd;
    private final yh listener;

    public AbstractAdViewAdapter(k interstitialAd, yh listener) {
        this.interstitialAd = interstitialAd;
        this.listener = listener;
    }

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static k zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitialAd;
    }
}
