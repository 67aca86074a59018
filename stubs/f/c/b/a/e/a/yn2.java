/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/** An ad's manager; e_4 is its remote side, null while no ad is bound. */
public final class yn2 {
    public Remote e_4;

    public interface Remote {
        Bundle A() throws RemoteException;
    }
}
