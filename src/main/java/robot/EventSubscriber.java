/*
 * Marker listener type; ListenerTypeCollector treats its sub-interfaces as listener types.
 */
package robot;

import java.util.EventListener;

public interface EventSubscriber extends EventListener {

}
