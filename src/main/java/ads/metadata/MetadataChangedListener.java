/*
 * When c() runs, reads a metadata Bundle from the adapter's manager object and passes it to j0 on
 * the adapter's listener object. Both zzb and zza must return non-null or the call does nothing. A
 * missing e_4 or a RemoteException while reading yields an empty Bundle, so the listener still
 * receives a value.
 */
package ads.metadata;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.s.y;

import f.c.b.a.b.j.j;
import f.c.b.a.e.a.yh;
import f.c.b.a.e.a.yn2;

public final class MetadataChangedListener extends f.c.b.a.a.c0.a {
    public final AbstractAdViewAdapter adapter;


    @Override
    public final void c() {
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            yn2 adManager = AbstractAdViewAdapter.zzb(this.adapter).a;
            if (adManager == null) {
                // throw null raises a NullPointerException, so a holder without a manager fails
                // here instead of later.
                throw null;
            }
            Bundle metadata;
            fetchMetadata: {
                try {
                    if (adManager.e_4 != null) {
                        metadata = adManager.e_4.A();
                        break fetchMetadata;
                    }
                } catch (RemoteException e) {
                    y.c3("#007 Could not call remote method.", e);
                }
                // Falls back to an empty bundle when no metadata could be read
                metadata = new Bundle();
            }

            // The cast assumes zza returns a yh; any other type throws ClassCastException.
            yh listener = (yh)AbstractAdViewAdapter.zza(this.adapter);
            if (listener == null) {
                throw null;
            }
            j.b("#008 Must be called on the main UI thread.");
            y.g3("Adapter called onAdMetadataChanged.");

            try {
                listener.a.j0(metadata);
            } catch (RemoteException e) {
                y.c3("#007 Could not call remote method.", e);
            }
        }
    }

    public MetadataChangedListener(AbstractAdViewAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
