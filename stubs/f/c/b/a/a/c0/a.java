/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.a.c0;

/** Called when an ad's metadata changes. */
public abstract class a {
    public void c() {
    }
}
