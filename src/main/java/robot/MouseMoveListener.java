package robot;

/**
 * The default body is empty, so subscribers override onPoint only if they need it.
 */
public interface MouseMoveListener extends EventSubscriber {
    /**
     * Called when a mouse moved event has occurred. This method is usually called
     * directly by the {@link InteractiveRobotAdapter}, when it receives a
     * {@link java.awt.event.MouseEvent} through the
     * {@link robocode.robotinterfaces.IInteractiveEvents#onMouseMoved(java.awt.event.MouseEvent)} interface method.
     *
     * @param point the mouse location on the battle display.
     */
    default void onPoint(Point point) {
    }
}
