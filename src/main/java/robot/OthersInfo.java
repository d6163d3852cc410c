/*
 * Reports only whether the other side is inactive.
 */
package robot;

public interface OthersInfo {
    boolean isInactive();
}
