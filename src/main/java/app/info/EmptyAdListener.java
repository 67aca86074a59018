/*
 * A single shared, stateless implementation of c whose callback ignores the value it is given.
 */
package app.info;

import f.c.b.a.a.x.b;
import f.c.b.a.a.x.c;

public final class EmptyAdListener implements c {

    public static final EmptyAdListener EMPTY = new EmptyAdListener();

    @Override
    public final void a(b status) {
        // The result is ignored
    }
}
