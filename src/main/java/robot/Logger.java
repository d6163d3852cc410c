/*
 * Logging contract: plain print, messages whose {} placeholders take one to three arguments, and a
 * default exception logger that goes through logArg before printing the stack trace.
 */
package robot;

public interface Logger {
    void print(String text);

    void logArg(String message, Object arg);

    void logArgInfo(String message, Object arg);

    void logArgDebug(String message, Object arg);

    void logArgs(String message, Object arg1, Object arg2);

    void logArgsInfo(String message, Object arg1, Object arg2);

    void logThreeArgs(String message, Object arg1, Object arg2, Object arg3);

    default void logException(Throwable t) {
        logArg("uncaught {}", t.toString());
        t.printStackTrace();
    }
}
