/*
 * Immutable wrapper that keeps one AbstractAdViewAdapter reference behind the f.c.b.a.a.c0.c
 * interface.
 */
package ads.metadata;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterHolder implements f.c.b.a.a.c0.c {
    public final AbstractAdViewAdapter adapter;

    public AdapterHolder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}
