/*
 * Final class with no members beyond its implicit public constructor.
 */
package robot;

public final class Empty {
}
