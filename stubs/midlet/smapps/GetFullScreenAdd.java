/*
 * Stand-in for the maker's ad library (not to be had): the start and end ads, a plain
 * full-screen placeholder that a key or a touch closes, then tells the observer.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd extends Canvas {

    private MIDlet midlet;
    private FullScreenAdsObserver observer;
    private boolean atEnd;

    public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer) {
        setFullScreenMode(true);
        this.midlet = midlet;
        this.observer = observer;
    }

    public void showAtStart() {
        atEnd = false;
        Display.getDisplay(midlet).setCurrent(this);
    }

    public void showAtEnd() {
        atEnd = true;
        Display.getDisplay(midlet).setCurrent(this);
    }

    protected void paint(Graphics g) {
        Advertisements.drawFullScreenPlaceholder(g, getWidth(), getHeight());
    }

    protected void keyPressed(int keyCode) {
        close();
    }

    protected void pointerPressed(int x, int y) {
        close();
    }

    private void close() {
        if (atEnd) {
            observer.ExisMainApp();
        } else {
            observer.startMainApp();
        }
    }
}
