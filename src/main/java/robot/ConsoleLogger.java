/*
 * Implements Logger by printing every message to standard output with println, after
 * StringFormatter fills the message's {} placeholders with the arguments. The Info, Debug and
 * unsuffixed variants behave identically here, so no level is filtered or marked.
 */
package robot;

final class ConsoleLogger implements Logger {

    @Override
    public final void print(String message) {
        System.out.println(message);
    }

    @Override
    public final void logArg(String message, Object arg) {
        printFormatted(message, arg);
    }

    @Override
    public final void logArgInfo(String message, Object arg) {
        printFormatted(message, arg);
    }

    @Override
    public final void logArgDebug(String message, Object arg) {
        printFormatted(message, arg);
    }

    @Override
    public final void logArgs(String message, Object arg1, Object arg2) {
        printFormatted(message, arg1, arg2);
    }

    @Override
    public final void logArgsInfo(String message, Object arg1, Object arg2) {
        printFormatted(message, arg1, arg2);
    }

    @Override
    public final void logThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        System.out.println(StringFormatter.format(message, arg1, arg2, arg3));
    }

    /**
     * Errors from StringFormatter, such as fewer arguments than placeholders, propagate to the
     * logging caller as IllegalArgumentException and nothing is printed.
     */
    private static void printFormatted(CharSequence message, Object arg) {
        System.out.println(StringFormatter.format(message, arg));
    }

    private static void printFormatted(CharSequence message, Object arg1, Object arg2) {
        System.out.println(StringFormatter.format(message, arg1, arg2));
    }
}
