/*
 * Fans one Graphics2D paint call out to every PaintListener through one shared GraphicsPainter.
 */
package robot;

import java.awt.Graphics2D;

public final class PaintDispatcher extends AbstractSubject implements RobotEventAdapter {
    private final GraphicsPainter canvas = new GraphicsPainter();

    public PaintDispatcher() {
        super(PaintListener.class);
    }

    public final void onPaint(Graphics2D graphics) {
        canvas.graphics = graphics;
        for (PaintListener listener : (Iterable<PaintListener>) getListeners()) {
            // Resets the color before each listener so one listener's color cannot leak into the
            // next.
            canvas.setColor(GraphicsPainter.defaultColor);
            listener.onPaint(canvas);
        }
    }
}
