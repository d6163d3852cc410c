/*
 * Enum with no constants, serving only to hold one shared integer.
 */
package robot;

public enum Defaults {
    ;

    public static final int defaultValue = 1;

}
