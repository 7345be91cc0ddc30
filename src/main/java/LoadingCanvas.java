/*
 * Shows the start-up screen in stages counted by paintCount: a banner for the first two paints,
 * then a splash layout, then, if flag is set, a prompt. After that any key or touch stops the
 * timer and hands over to the menu through callMenuCanvas. A timer started in the constructor
 * repaints once a second to move through the stages. Size and splash images are static fields so
 * the static drawSplashImage can draw them.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    private Timer timer;
    public static Image spalsh;
    public static Image smBanner;
    public static Image splash1;
    public static Image splash2;
    public static Image splash3;
    public static int spaceForSplash;
    public static int WW, HH;
    private ScheduleMidlet midlet;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int paintCount = 0;
    public boolean flag = false;
    /**
     * Counted in paints, not seconds: the prompt appears and input is accepted only once
     * paintCount is past 5.
     */
    private int startDelay = 5;
    private int textBandHeight = 0;

    public LoadingCanvas(ScheduleMidlet mid, boolean flag) {
        setFullScreenMode(true);
        this.flag = flag;
        midlet = mid;
        HH = getHeight();
        WW = getWidth();
        spaceForSplash = 10;
        textBandHeight = CommonFunctions.getPercentage(HH, 7);
        try {
            spalsh = Image.createImage("/splash.png");
            splash1 = Image.createImage("/splash1.png");
            splash2 = Image.createImage("/splash2.png");
            splash3 = Image.createImage("/splash3.png");
            smBanner = Image.createImage("/main.png");
            // On a 240x320 screen the images keep their stored size; otherwise the splash and
            // banner are scaled to the full screen. A failed load leaves images null, which paint
            // checks for.
            if (HH != 320 || WW != 240) {
                System.out.println("scale image");
                spalsh = CommonFunctions.scale(spalsh, WW, HH);
                smBanner = CommonFunctions.scale(smBanner, WW, HH);
            }
        } catch (Exception e) {
        }
        startTimer();
    }

    public void setNameXYCord(int xSplashName, int ySplashName) {
    }

    public void setNameAnchor(int anchor) {
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            // Runs right away and then every 1000 ms, each tick adding a paint and so a stage
            // step.
            timer.schedule(new LoadingRepaintTask(this), 0, 1000);
        }

    }

    private void stopTimer() {
        System.out.println("call logo");
        if (timer != null) {
            // Cancelling and clearing the timer stops the repaints before the menu takes over and
            // lets startTimer create a new one.
            timer.cancel();
            timer = null;
        }
    }

    public void paint(Graphics g) {
        g.setFont(font);
        paintCount++;
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, WW, HH);
        // From the third paint on the splash layout is drawn; before that the banner is drawn
        // bottom-centred.
        if (spalsh != null && paintCount > 2) {
            drawSplashImage(g);
        }
        if (paintCount <= 2 && smBanner != null) {
            g.drawImage(smBanner, WW / 2, HH, Graphics.HCENTER | Graphics.BOTTOM);
        }
        if (flag && paintCount > startDelay) {
            // Screens wider than 128 get a band one font height plus getPercentage(HH, 7) tall and
            // the touch wording; narrower ones get a smaller key-only band.
            if (WW > 128) {
                g.setColor(0x00);
                g.fillRect(0, HH - (font.getHeight() + textBandHeight), WW, font.getHeight() + textBandHeight);
                g.setColor(0xffffff);
                g.drawString("Press Any Key/Touch Screen", WW / 2, HH - (font.getHeight() + 10), Graphics.HCENTER | Graphics.TOP);
            } else {
                g.setColor(0x00);
                g.fillRect(0, HH - (font.getHeight() + 5), WW, font.getHeight() + 5);
                g.setColor(0xffffff);
                g.drawString("Press Any Key", WW / 2, HH - (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
            }
        }

    }

    protected void pointerPressed(int x, int y) {
        if (paintCount > startDelay) {
            // A touch after the delay marks touch as available for the menu even when flag is
            // false, while the switch still needs flag.
            DrawMenu.isTouchEnable = true;
            if (flag) {
                stopTimer();
                midlet.callMenuCanvas();
            }
        }
    }

    protected void keyPressed(int keyCode) {
        // Keys need both the delay and flag before the menu opens.
        if (paintCount > startDelay && flag) {
            stopTimer();
            midlet.callMenuCanvas();
        }
    }

    private class RepaintTask extends TimerTask {

        public void run() { 
            myPaint();
        }
    }

    public void myPaint() {
        repaint();
    }

    public static void drawSplashImage(Graphics g) {
        // With a 240x320 screen, splash and splash1 centre near (120, 160) and (120, 170), and
        // splash2 and splash3 at (60, 260) and (180, 260).
        g.drawImage(spalsh, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(splash1, WW / 2, HH / 2 + spaceForSplash, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(splash2, WW / 4, 3 * HH / 4 + 2 * spaceForSplash, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(splash3, 3 * WW / 4, 3 * HH / 4 + 2 * spaceForSplash, Graphics.HCENTER | Graphics.VCENTER);
    }
}
