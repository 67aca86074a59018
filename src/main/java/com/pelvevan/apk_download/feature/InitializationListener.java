package com.pelvevan.apk_download.feature;

import f.c.b.a.a.x.b;
import f.c.b.a.a.x.c;

// Callback passed when initializing ads; ignores the reported status.
public final class InitializationListener implements c {
    /**
     * One shared instance; it holds no state, so it can serve every call.
     */
    public static final InitializationListener instance = new InitializationListener();

    @Override
    public final void a(b initializationStatus) {
    }
}
