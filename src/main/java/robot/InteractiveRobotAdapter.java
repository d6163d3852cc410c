/*
 * Receives Robocode's interactive keyboard and mouse callbacks and acts only on mouse movement;
 * every other callback is an empty final method. The constructor passes MouseMoveListener.class to
 * AbstractSubject, and onMouseMoved copies the event's x and y into one new MutablePoint, which
 * each registered listener then receives.
 */
package robot;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import robocode.robotinterfaces.IInteractiveEvents;

public final class InteractiveRobotAdapter extends AbstractSubject implements IInteractiveEvents {
    public InteractiveRobotAdapter() {
        super(MouseMoveListener.class);
    }

    public final void onKeyPressed(KeyEvent keyEvent) {
    }

    public final void onKeyReleased(KeyEvent keyEvent) {
    }

    public final void onKeyTyped(KeyEvent keyEvent) {
    }

    public final void onMouseClicked(MouseEvent mouseEvent) {
    }

    public final void onMouseEntered(MouseEvent mouseEvent) {
    }

    public final void onMouseExited(MouseEvent mouseEvent) {
    }

    public final void onMousePressed(MouseEvent mouseEvent) {
    }

    public final void onMouseReleased(MouseEvent mouseEvent) {
    }

    public final void onMouseMoved(MouseEvent mouseEvent) {
        final MutablePoint point = new MutablePoint(mouseEvent.getX(), mouseEvent.getY());
        // The cast relies on the listeners being the MouseMoveListener type given to the
        // superclass, and every listener is handed the same point instance.
        for (final MouseMoveListener listener : (Iterable<MouseMoveListener>) this.getListeners())
            listener.onPoint(point);
    }

    public final void onMouseDragged(MouseEvent mouseEvent) {
    }

    public final void onMouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
    }
}
