/*
 * Stand-in for the maker's ad library (not to be had): plain placeholder banners at the top and
 * bottom of the screen and a full-screen placeholder ad, shown only when the app is approved
 * (isRFWP "Yes"). One instance is shared; each getInstanse call makes its listener the one that
 * hears a skipped full-screen ad.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    public static final int skipAddCode = 1;

    private static Advertisements instance;

    private AdvertisementsListner listener;
    private boolean showAds;
    private int width;
    private int height;
    private int selectedColor;
    private int selectedAdd = -1;
    private boolean showFullScreenAdd;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height,
            AdvertisementsListner listener, Canvas canvas, String isRFWP) {
        if (instance == null) {
            instance = new Advertisements();
        }
        instance.width = width;
        instance.height = height;
        instance.listener = listener;
        instance.showAds = "Yes".equalsIgnoreCase(isRFWP);
        return instance;
    }

    public void setAddSelectedColor(int color) {
        selectedColor = color;
    }

    public int getTopAddHeight() {
        return showAds ? height / 10 : 0;
    }

    public int getBottomAddHeight() {
        return getTopAddHeight();
    }

    public void drawAdds(Graphics g, int x, int y) {
        if (showAds) {
            drawBanner(g, x, y, selectedAdd == 0);
            drawBanner(g, x, y + height - getBottomAddHeight(), selectedAdd == 1);
        }
    }

    private void drawBanner(Graphics g, int x, int y, boolean selected) {
        g.setColor(selected ? selectedColor : 0x808080);
        g.fillRect(x, y, width, getTopAddHeight());
        g.setColor(0xFFFFFF);
        g.drawString("Ad", x + width / 2, y, Graphics.TOP | Graphics.HCENTER);
    }

    public void selectAdds(boolean top, boolean bottom) {
        selectedAdd = !showAds ? -1 : top ? 0 : bottom ? 1 : -1;
    }

    public int getSelectedAdd() {
        return selectedAdd;
    }

    public void setShowFullScreenAdd(boolean show) {
        showFullScreenAdd = show;
    }

    /**
     * Answers false where no ad is shown.
     */
    public boolean drawFullScreenAdd(Graphics g) {
        if (!showAds || !showFullScreenAdd) {
            return false;
        }
        drawFullScreenPlaceholder(g, width, height);
        return true;
    }

    // the placeholder for a full-screen ad, here and in GetFullScreenAdd
    static void drawFullScreenPlaceholder(Graphics g, int width, int height) {
        g.setColor(0x808080);
        g.fillRect(0, 0, width, height);
        g.setColor(0xFFFFFF);
        g.drawString("Ad: press any key", width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
    }

    public void keyPressed(int keyCode) {
        skipFullScreenAdd();
    }

    public void pointerPressed(int x, int y) {
        skipFullScreenAdd();
    }

    private void skipFullScreenAdd() {
        if (showAds && showFullScreenAdd) {
            showFullScreenAdd = false;
            listener.advertisementsCallBack(skipAddCode);
        }
    }
}
