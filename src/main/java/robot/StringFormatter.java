/*
 * Fills {} placeholders with arguments in order. Double values and float or double arrays go
 * through one shared NumberFormat, other arrays through Arrays.toString, anything else through
 * Objects.toString, and null prints as "null". A '{' not followed by '}', or too few arguments,
 * throws IllegalArgumentException; extra arguments are ignored and a lone '}' is copied as text.
 */
package robot;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.StringJoiner;

public final class StringFormatter {
    private static final NumberFormat format;

    static {
        // Locale.ROOT keeps the decimal separator a period whatever the default locale, and
        // turning grouping off prevents thousands separators such as 12,345.
        format = NumberFormat.getInstance(Locale.ROOT);
        format.setGroupingUsed(false);
    }

    /**
     * Replaces each {} in the message with the next argument.
     * @param message a message with {} where you want arguments
     * @param args the arguments for the various {} in order
     */
    public static String format(CharSequence message, Object... args) {
        StringBuilder buffer = new StringBuilder();
        final int length = message.length();
        int argumentIndex = 0;
        int lastAppendSegment = 0;
        int offset;
        // The loop stops one short of the end so charAt(offset + 1) stays in range; a '{' in the
        // final position is caught after the loop.
        for (offset = 0; offset < length - 1; offset++) {
            if (message.charAt(offset) == '{') {
                if (message.charAt(offset + 1) == '}') {
                    buffer.append(message, lastAppendSegment, offset);
                    String stringValue;
                    if (argumentIndex < args.length) {
                        Object arg;
                        if ((arg = args[argumentIndex]) == null) {
                            stringValue = "null";
                        } else if (arg instanceof Double) {
                            double value = (Double) arg;
                            stringValue = format.format(value);
                        } else if (arg instanceof boolean[]) {
                            stringValue = Arrays.toString((boolean[]) arg);
                        } else if (arg instanceof byte[]) {
                            stringValue = Arrays.toString((byte[]) arg);
                        } else if (arg instanceof char[]) {
                            stringValue = Arrays.toString((char[]) arg);
                        } else if (arg instanceof short[]) {
                            stringValue = Arrays.toString((short[]) arg);
                        } else if (arg instanceof int[]) {
                            stringValue = Arrays.toString((int[]) arg);
                        } else if (arg instanceof long[]) {
                            stringValue = Arrays.toString((long[]) arg);
                        } else if (arg instanceof float[]) {
                            stringValue = formatFloats((float[]) arg);
                        } else if (arg instanceof double[]) {
                            stringValue = formatDoubles((double[]) arg);
                        } else if (arg instanceof Object[]) {
                            stringValue = Arrays.toString((Object[]) arg);
                        } else {
                            stringValue = Objects.toString(arg);
                        }
                        buffer.append(stringValue);
                        lastAppendSegment = offset + 2;
                        argumentIndex++;
                        // the loop step adds one more, skipping past "{}"
                        offset++;
                        continue;
                    }
                    throw new IllegalArgumentException("Insufficient arguments");
                }
                throw new IllegalArgumentException("Invalid format");
            }
        }
        // After the loop offset is length - 1, or length when the message ends in "{}"; only the
        // first case leaves text to copy. For "ab" the whole text from lastAppendSegment, "ab", is
        // appended; for "x{}" nothing remains.
        if (offset < length) {
            if (message.charAt(offset) == '{') {
                throw new IllegalArgumentException("Invalid format");
            }
            buffer.append(message, lastAppendSegment, length);
        }
        return buffer.toString();
    }

    /**
     * Each float widens to double for the shared format, so it prints under the same rules as
     * doubles.
     */
    private static String formatFloats(float[] values) {
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (float value : values) {
            joiner.add(format.format(value));
        }
        return joiner.toString();
    }

    private static String formatDoubles(double[] values) {
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (double value : values) {
            joiner.add(format.format(value));
        }
        return joiner.toString();
    }

}
