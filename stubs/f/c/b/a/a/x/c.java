/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.a.x;

/** Called back once the ad service is initialized. */
public interface c {
    void a(b status);
}
