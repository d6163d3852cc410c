/*
 * Holds the single package-wide Logger, a ConsoleLogger writing to standard output.
 */
package robot;

public final class Log {
    public static final Logger logger = new ConsoleLogger();
}
