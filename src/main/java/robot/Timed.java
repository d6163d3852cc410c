/*
 * Anything that exposes one long time value through getTime.
 */
package robot;

public interface Timed {
    long getTime();
}
