/*
 * Checks under Robolectric that MetadataChangedListener passes the interstitial's ad metadata to a
 * remote mediation listener and that no RemoteException escapes from it. Each test builds a fresh
 * listener around an adapter that wraps the interstitial and a yh holding a lambda that records
 * into received, then calls c(). The metadata source is swapped through interstitial.a.e_4 before
 * the call.
 */
package com.pelvevan.apk_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ads.metadata.MetadataChangedListener;
import f.c.b.a.a.k;
import f.c.b.a.e.a.yh;

@RunWith(RobolectricTestRunner.class)
public class AdMetadataTest {
    private final List<Bundle> received = new ArrayList<>();
    private final k interstitial = new k(RuntimeEnvironment.getApplication());

    private void metadataChanged(yh.Remote remote) {
        new MetadataChangedListener(new AbstractAdViewAdapter(interstitial, new yh(remote)) {
        }).c();
    }

    /**
     * True when any Ads log line starts with #007 and carries a RemoteException, which is the mark
     * each failure path below is expected to leave.
     */
    private static boolean remoteFailureLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith("#007") && item.throwable instanceof RemoteException) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void forwardsTheAdsMetadataToTheMediationListener() {
        Bundle metadata = new Bundle();
        metadata.putString("title", "ad");
        interstitial.a.e_4 = () -> metadata;
        metadataChanged(received::add);
        assertEquals(List.of(metadata), received);
    }

    @Test
    public void noManagerOrARemoteFailureForwardsAnEmptyBundleAndLogs() {
        // With nothing assigned to e_4, the first call still forwards a bundle. The second call,
        // whose source throws, forwards one too, so two empty bundles arrive.
        metadataChanged(received::add);
        interstitial.a.e_4 = () -> {
            throw new RemoteException("gone");
        };
        metadataChanged(received::add);
        assertEquals(2, received.size());
        assertTrue(received.get(0).isEmpty() && received.get(1).isEmpty());
        assertTrue(remoteFailureLogged());
    }

    @Test
    public void aListenerThatFailsRemotelyIsLoggedNotThrown() {
        metadataChanged(bundle -> {
            throw new RemoteException("gone");
        });
        assertTrue(remoteFailureLogged());
    }
}
