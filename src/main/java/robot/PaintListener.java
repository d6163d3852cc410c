/*
 * Subscriber that draws through a Painter when painting is dispatched.
 */
package robot;

public interface PaintListener extends EventSubscriber {
    void onPaint(Painter painter);
}
