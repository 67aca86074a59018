/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package f.c.b.a.a.c0;

/** A mediation ad listener. */
public interface c {
}
