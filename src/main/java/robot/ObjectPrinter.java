/*
 * Builds a debug string of an object's public instance fields by reflection, as {name=value, ...}.
 * Only fields declared by the object's own class are listed, not inherited ones, and they appear
 * in whatever order getDeclaredFields returns, which is unspecified.
 */
package robot;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.StringJoiner;

public final class ObjectPrinter {
    // lists the public instance fields of obj as name=value pairs
    public static String reflectToString(Object obj) {
        StringJoiner text = new StringJoiner(", ", "{", "}");
        for (Field field : obj.getClass().getDeclaredFields()) {
            int modifiers;
            if (((modifiers = field.getModifiers()) & Modifier.STATIC) != 0 || (modifiers & Modifier.PUBLIC) == 0) {
                continue;
            }
            try {
                text.add(StringFormatter.format("{}={}", field.getName(), field.get(obj)));
            } catch (IllegalAccessException ignored) {

            }
        }
        return text.toString();
    }
}
