package robot;

/**
 * Anything tied to one robot through its index.
 */
public interface Ranked {

    /**
     * Get this wave's rank.
     *
     * @return the rank
     */
    int getRobotIndex();
}
