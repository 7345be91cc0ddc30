import java.util.TimerTask;

/**
 * Each run calls myPaint on the canvas from the Timer thread, not the UI thread.
 */
final class LoadingRepaintTask extends TimerTask {

    private LoadingCanvas canvas;

    /**
     * Creates new instance of LoadingRepaintTask for specific canvas instance.
     *
     * @param canvas canvas to use for updates
     */
    public LoadingRepaintTask(LoadingCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Whenever task is run it calls myPaint()
     * from canvas instance.
     */
    public final void run() {
        this.canvas.myPaint();
    }
}
