/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/** A mediation listener; a is its remote side. */
public final class yh {
    public final Remote a;

    public yh(Remote a) {
        this.a = a;
    }

    public interface Remote {
        void j0(Bundle metadata) throws RemoteException;
    }
}
