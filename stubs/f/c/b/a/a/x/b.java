/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.a.x;

/** The status handed to an initialization listener. */
public final class b {
}
