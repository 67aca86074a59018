/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.a;

/** An ad request. */
public final class e_2 {
    public static final class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
