/*
 * Collects the listener interfaces of a class. Each sub-interface of EventSubscriber is followed
 * up its own super-interfaces, and only types with no such listener parent are kept, so B extends
 * A extends EventSubscriber yields A. The walk repeats for each superclass that is itself a
 * listener.
 */
package robot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects listener types for a given listener.
 */
final class ListenerTypeCollector {

    private static final Class listenerInterface =  EventSubscriber.class;
    private final Set visited = new HashSet();
    final List types = new ArrayList();

    public ListenerTypeCollector(Class type) {
        this.collectTypes(type, 0);
    }

    private void collectTypes(Class type, int nestingLevel) {
        while (true) {
            boolean collect = true;
            for (Class iface : type.getInterfaces()) {
                if (listenerInterface != iface && listenerInterface.isAssignableFrom(iface)) {
                    collect = false;
                    this.collectTypes(iface, nestingLevel + 1);
                }
            }
            // A class that directly implements no listener sub-interface is recorded as its own
            // type; visited keeps each type listed once.
            if (collect && this.visited.add(type))
                this.types.add(type);
            Class superType = type.getSuperclass();
            if (superType != null && listenerInterface.isAssignableFrom(superType)) {
                ++nestingLevel;
                type = superType;
            } else
                break;
        }
    }
}
