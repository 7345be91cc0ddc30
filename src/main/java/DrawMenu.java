/*
 * Runs the main menu and its sub-screens on one full-screen canvas, and the static Screen value
 * picks what paint draws and how keys and touches are read. Keys go through keyPressed, which
 * changes Screen, selectedIndex or the text field's content, then forwards the key to the shared
 * Advertisements object and repaints. pointerPressed maps touches onto the same key codes where it
 * can. Help, disclaimer and about first pass through screen 9, a full-screen ad, and
 * advertisementsCallBack then restores the screen kept in returnScreen. Layout values such as
 * menuY, sabinaY and privacyPolicyY are used both for drawing and for touch hit-testing, so they
 * must change together.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * Implements AdvertisementsListner so the ad object can call advertisementsCallBack and doRepaint;
 * the constructor passes this canvas as both the drawing target and the listener.
 */
public class DrawMenu extends Canvas implements AdvertisementsListner {

    private Image selectedButton;
    private Image button;
    private Image messageBox;
    private Image sabinaImage;
    private Image queensImage;
    /**
     * The splash and menu background are static so the static backGroundForMenu can draw them;
     * only the constructor sets them, so a DrawMenu must exist before they are drawn.
     */
    public static Image splash;
    public static Image backgroundForMenu;
    public static Image splash1;
    public static Image splash2;
    public static Image splash3;
    private Image backImage;
    private Image privacyPolicy;
    private Image privacyPolicySel;
    private Image[] menuTextImages = new Image[16];
    private int menuTextCount = 6;
    /**
     * Screen size, set once in the constructor after full-screen mode is on, and read by static
     * drawing code.
     */
    public static int width;
    public static int height;
    private int menuY = 0;
    private int gap = 5;
    private int textMargin = 20;
    private int menuItemCount = 6;
    /**
     * Highlighted menu row, kept between 0 and menuItemCount - 1 by the UP/DOWN handling and by
     * getTouchIndex; set back to 0 when RIGHT_SOFT_KEY returns from a sub-screen to the menu.
     */
    private int selectedIndex = 0;
    /**
     * Top of the privacy-policy image, written by drawAbout and read by pointerPressed; it stays 0
     * until the about screen has been painted once.
     */
    private int privacyPolicyY = 0;
    /**
     * Screen to show once the full-screen ad on screen 9 ends; the OK_KEY menu handling sets it to
     * 2, 3 or 4.
     */
    private int returnScreen;
    public static int topAddHeight;
    public static int bottomAddHeight;
    private Advertisements advertisements;
    /**
     * Toggled by UP and DOWN on screen 4; OK_KEY opens the privacy URL only while it is true.
     */
    private boolean privacyPolicySelected = false;
    public static boolean isTouchEnable = false;
    private String[] helpTextRows;
    /**
     * Shared top edge of both stadium images, used by drawStadium and by the stadium hit boxes in
     * pointerPressed.
     */
    private int sabinaY;
    /**
     * One field serves help, disclaimer and both stadium texts; setText swaps its content before
     * Screen changes.
     */
    private ScrollableTextFieldExt textField = null;
    // 0 menu, 1 stadium, 2 help, 3 disclaimer, 4 about, 7/8 stadium details, 9 full screen ad
    public static int Screen = 0x00;
    private Font font;

    public DrawMenu() {
        String[] str = {"Schedule", "Stadium", "Help", "Disclaimer", "About", "Exit"};
        String[] helpScreen = {"This game is developed purely for fun", "by Acme Studio"};
        String[] about = {"SlideShow", "Version 1.0", "Developed By", "Acme Studio"};
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        // Full-screen mode is set before getHeight and getWidth are read, so the stored size
        // covers the whole display.
        setFullScreenMode(true);
        height = getHeight();
        width = getWidth();
        textField = new ScrollableTextFieldExt();
        advertisements = Advertisements.getInstanse(ScheduleMidlet.scheduleMidlet, width, height, this, this, ScheduleMidlet.isRFWP);
        advertisements.setAddSelectedColor(0xFF);
        int selBtnWidth = 0;
        int selBtnHeight = 0;
        try {
            selBtnWidth = CommonFunctions.getPercentage(width, 90);
            selBtnHeight = CommonFunctions.getPercentage(height, 10);
            messageBox = Image.createImage("/messageBox.png");
            messageBox = CommonFunctions.scale(messageBox, width, height);
            sabinaImage = Image.createImage("/sabina.png");
            queensImage = Image.createImage("/queens.png");
            System.out.println("");
            queensImage = CommonFunctions.scale(queensImage, width / 2, ScheduleCanvas._37perH);
            backImage = Image.createImage("/back.png");
            backImage = CommonFunctions.scale(backImage, ScheduleCanvas._21perW, ScheduleCanvas._13perH);
            loadMenuImages();
            backgroundForMenu = Image.createImage("/res/menuText/bg.png");
            backgroundForMenu = CommonFunctions.scale(backgroundForMenu, width, height);
            splash = Image.createImage("/splash.png");
            splash = CommonFunctions.scale(splash, width, height);
            splash1 = Image.createImage("/splash1.png");
            splash2 = Image.createImage("/splash2.png");
            splash3 = Image.createImage("/splash3.png");
            // Centres the stadium images vertically; for example a 320-high screen and a 120-high
            // image give sabinaY = 100.
            sabinaY = (height - sabinaImage.getHeight()) / 2;
            selectedButton = Image.createImage("/Button_1.png");
            selectedButton = CommonFunctions.scale(selectedButton, selBtnWidth, selBtnHeight);
            button = Image.createImage("/Button_2.png");
            button = CommonFunctions.scale(button, selBtnWidth, selBtnHeight);
            privacyPolicy = Image.createImage("/privacyPolicy.png");
            privacyPolicySel = Image.createImage("/privacyPolicy_sel.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Read after Advertisements is built and stored statically, so other code can reserve room
        // for the top and bottom ads.
        topAddHeight = advertisements.getTopAddHeight();
        bottomAddHeight = advertisements.getBottomAddHeight();
        // The text field takes the message box size less the margins and sits at x = textMargin /
        // 2 = 10, y = 50.
        textField.setWidthHeight(messageBox.getWidth() - textMargin, messageBox.getHeight() - gap);
        textField.setXYCordinate(textMargin / 2, 50);
        textField.setText(Constants.helpText);
        helpTextRows = CommonFunctions.getTextRows(Constants.helpText, font, width - 20);
        // Centres the stack of six buttons; with a 320-high screen, 32-high buttons and gap 5,
        // menuY = (320 - 37 * 6) / 2 = 49.
        menuY = (height - ((selectedButton.getHeight() + gap) * menuItemCount)) / 2;
    }

    /**
     * Loads /res/menuText/1.png to 6.png into slots 0 to 5; menuTextCount sets how many load,
     * while the array has room for 16. An IOException ends the loop and leaves the later slots
     * null.
     */
    private void loadMenuImages() {
        try {
            for (int i = 0; i < menuTextCount; i++) {
                String str = "/res/menuText/" + (i + 1) + ".png";
                System.out.println("str  image" + str);
                menuTextImages[i] = Image.createImage(str);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        // Every paint sets callBackJugaad to 1; advertisementsCallBack forwards to the other
        // canvas only when it is 2, so painting this canvas routes ad callbacks here.
        ScheduleMidlet.callBackJugaad = 1;
        System.out.println("screenvalue  " + Screen);
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.setFont(font);
        if (Screen == 0) {
            menuDrawing(g); //drawing menu  
        } else if (Screen == 1) {
            drawStadium(g);
        } else if (Screen == 2) {
            drawSplash(g);
            drawMessageBox(g);
            g.setColor(0xFF);
            System.out.println("Color Color.BLUE");
            g.setClip(0, 0, width, height);
            g.translate(10, 40);
            textField.paint(g);
            g.translate(-10, -40);
            g.setClip(0, 0, width, height);
        } else if (Screen == 3) {
            drawSplash(g);
            drawMessageBox(g);
            g.setColor(0xFF);
            g.setClip(0, 0, width, height);
            g.translate(10, 40);
            textField.paint(g);
            g.translate(-10, -40);
            g.setClip(0, 0, width, height);
        } else if (Screen == 4) {
            drawAbout(g);
        } else if (Screen == 7) {
            drawSplash(g);
            drawMessageBox(g);
            g.setColor(0xFF);
            g.setClip(0, 0, width, height);
            g.translate(10, 40);
            textField.paint(g);
            g.translate(-10, -40);
            g.setClip(0, 0, width, height);
        } else if (Screen == 8) {
            drawSplash(g);
            drawMessageBox(g);
            g.setColor(0xFF);
            g.setClip(0, 0, width, height);
            g.translate(10, 40);
            textField.paint(g);
            g.translate(-10, -40);
            g.setClip(0, 0, width, height);
        } else if (Screen == 9) {
            // When drawFullScreenAdd returns false, the skip callback puts returnScreen back into
            // Screen and repaints.
            advertisements.setShowFullScreenAdd(true);
            boolean clearScreen = advertisements.drawFullScreenAdd(g);
            if (!clearScreen) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
        // Banner ads are drawn on every screen but the full-screen ad, and the full-screen flag
        // set on screen 9 is switched off again.
        if (Screen != 9) {
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
        }
        // The back button appears on every sub-screen and is hidden on the menu and the
        // full-screen ad.
        if (Screen != 0 && (Screen != 9)) {
            backbutton(g);
        }
    }

    // Returns the index of the menu button under the point, or -1
    private byte getTouchIndex(int x, int y) {
        // Walks the rows with the same start and step as menuDrawing; the strict comparisons leave
        // the edges out. With menuY 49, 32-high buttons and gap 5, row 0 takes y 50 to 80 and row
        // 1 starts at 86.
        int top = menuY;
        for (byte index = 0; index < menuItemCount; index++) {
            if (x > width / 2 - selectedButton.getWidth() / 2 && x < width / 2 + selectedButton.getWidth() / 2
                    && y > top && y < top + selectedButton.getHeight()) {
                return index;
            }
            top += selectedButton.getHeight() + gap;
        }
        return -1;
    }

    protected void pointerPressed(int x, int y) {
        int sabinaTop = sabinaY;
        // The left edge is 0 because drawStadium centres the first image at half its own width.
        int sabinaLeft = 0;
        if (Screen == 0) {
            byte touchIndex = getTouchIndex(x, y);
            System.out.println("tocuhIndex " + touchIndex);
            if (touchIndex != -1) {
                // The first touch only highlights an item. Touching the highlighted item again
                // activates it, like the select key OK_KEY.
                if (selectedIndex == touchIndex) {
                    System.out.println("selectedIndex in pointerPressed" + selectedIndex);
                    keyPressed(Constants.OK_KEY);
                }
                // keyPressed runs before this assignment only when the indices already match, so
                // the order does not change which item is activated.
                selectedIndex = touchIndex;
            }
        } else if (Screen == 1) {

            // The first stadium's box starts at x = 0 and the second starts where the first ends,
            // matching drawStadium; hits open screens 7 and 8 with their own text.
            if (x > sabinaLeft && x < sabinaLeft + sabinaImage.getWidth() && y > sabinaTop && y < sabinaTop + sabinaImage.getHeight()) {
                System.out.println("clicked on sabina park");
                Screen = 7;
                textField.setText(Constants.sabinaPark);
            } else if (x > sabinaImage.getWidth() && x < sabinaImage.getWidth() + queensImage.getWidth() && y > sabinaTop && y < sabinaTop + queensImage.getHeight()) {
                System.out.println("clicked on Queens park");
                Screen = 8;
                textField.setText(Constants.QueensPark);
            }
            // On screen 1 the back area sets Screen to 0 here without resetting selectedIndex, so
            // the general back check below no longer matches and the touch also reaches the ads.
            if (y > height - backImage.getHeight() && y < height) {
                if (x > width - backImage.getWidth() && x < width) { //goback button
                    System.out.println("ho ja na yaar");
                    Screen = 0;
                }
            }
        } else if (Screen == 4 && privacyPolicy != null
                && x > width / 2 - privacyPolicy.getWidth() / 2 && x < width / 2 + privacyPolicy.getWidth() / 2
                && y > privacyPolicyY && y < privacyPolicyY + privacyPolicy.getHeight()) {
            // The tap box around the privacy image uses privacyPolicyY from the last drawAbout
            // call.
            ScheduleMidlet.scheduleMidlet.iOpenUrl(Constants.privacy_Policy_URL);
        }
        // On any sub-screen, the bottom-right back area acts as RIGHT_SOFT_KEY, so touch follows the
        // same back rules. It returns before the touch reaches the ads.
        if (Screen != 0 && y > height - backImage.getHeight() && y < height) {
            if (x > width - backImage.getWidth() && x < width) { //goback button
                System.out.println("ho ja na yaar");
                keyPressed(Constants.RIGHT_SOFT_KEY);
                return;
            }
        }
        System.out.println("arjun iis as smart as always");
        // Touches not taken by the back area go to the ads, then the canvas repaints.
        advertisements.pointerPressed(x, y);
        repaint();
    }

    /**
     * As handled here, UP_KEY and DOWN_KEY move up and down, OK_KEY selects and RIGHT_SOFT_KEY goes
     * back.
     */
    protected void keyPressed(int keyCode) {

        switch (keyCode) {
            // From screens 7 and 8 back returns to the stadium list; from any other sub-screen it
            // returns to the menu with row 0 highlighted.
            case Constants.RIGHT_SOFT_KEY:
                if (Screen != 0 && Screen != 7 && Screen != 8) {
                    Screen = 0;
                    selectedIndex = 0;
                } else if (Screen == 7 || Screen == 8) {
                    Screen = 1;
                }
                break;
            case Constants.OK_KEY:
                System.out.println("screen=" + Screen);
                // Menu items act only while no ad is selected, shown by getSelectedAdd() returning
                // -1; otherwise OK is left to advertisements.keyPressed at the end.
                if (Screen == 0 && advertisements.getSelectedAdd() == -1) {
                    if (selectedIndex == 0) {
                        ScheduleMidlet.scheduleMidlet.callScheduleCanvas();
                    } else if (selectedIndex == 1) { //view stadium
                        Screen = 1; //view stadium screen
                    } else if (selectedIndex == 2) {
                        // Items 2 to 4 first pass through the full-screen ad: the text is set and
                        // the target kept in returnScreen before Screen becomes 9.
                        textField.setText(Constants.helpText);
                        returnScreen = 2;
                        Screen = 9;
                    } else if (selectedIndex == 3) {
                        textField.setText(Constants.disclaimer);
                        returnScreen = 3;
                        Screen = 9;
                    } else if (selectedIndex == 4) {
                        returnScreen = 4;
                        System.out.println("screenofAbout" + Screen);
                        Screen = 9;
                    } else if (selectedIndex == 5) {
                        ScheduleMidlet.scheduleMidlet.midpStop();
                    }
                } else if (Screen == 4) {
                    if (privacyPolicySelected) {
                        ScheduleMidlet.scheduleMidlet.iOpenUrl(Constants.privacy_Policy_URL);
                    }
                }
                break;
            case Constants.UP_KEY:
                // Moves inside the list call selectAdds(false, false); UP at row 0 calls
                // selectAdds(true, false) and DOWN at the last row calls selectAdds(false, true)
                // instead of moving.
                if (Screen == 0) {
                    if (selectedIndex > 0) {
                        selectedIndex--;
                        advertisements.selectAdds(false, false);
                    } else {
                        advertisements.selectAdds(true, false);
                    }
                } else if (Screen == 2 || Screen == 3) {
                    // On help and disclaimer each scroll also calls selectAdds; on screens 7 and 8
                    // only the field scrolls.
                    textField.scrollUp();
                    advertisements.selectAdds(true, false);
                } else if (Screen == 7 || Screen == 8) {
                    textField.scrollUp();
                } else if (Screen == 4) {
                    // On screen 4 both UP and DOWN toggle the privacy selection; turning it off
                    // calls selectAdds(true, false) for UP and (false, true) for DOWN, turning it
                    // on calls (false, false).
                    if (privacyPolicySelected) {
                        privacyPolicySelected = false;
                        advertisements.selectAdds(true, false);
                    } else {
                        privacyPolicySelected = true;
                        advertisements.selectAdds(false, false);
                    }
                }
                break;
            case Constants.DOWN_KEY:
                if (Screen == 0) {
                    if (selectedIndex < menuItemCount - 1) {
                        selectedIndex++;
                        advertisements.selectAdds(false, false);
                    } else {
                        advertisements.selectAdds(false, true);
                    }

                } else if (Screen == 2 || Screen == 3) {
                    textField.scrollDown();
                    advertisements.selectAdds(false, true);
                } else if (Screen == 7 || Screen == 8) {
                    textField.scrollDown();
                } else if (Screen == 4) {
                    if (privacyPolicySelected) {
                        privacyPolicySelected = false;
                        advertisements.selectAdds(false, true);
                    } else {
                        privacyPolicySelected = true;
                        advertisements.selectAdds(false, false);
                    }
                }
                break;
        }
        // Each key, whether handled above or not, also goes to the ads before the repaint; the
        // keyPressed calls from pointerPressed rely on this.
        advertisements.keyPressed(keyCode);
        repaint();
    }

    private void drawSplash(Graphics g) {
        g.drawImage(splash, getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
    }

    private void drawMessageBox(Graphics g) {
        g.drawImage(messageBox, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public static void backGroundForMenu(Graphics g) {
        g.drawImage(backgroundForMenu, width / 2, 0, Graphics.TOP | Graphics.HCENTER);

    }

    public void backbutton(Graphics g) {
        g.setColor(0x00);
        // Anchored TOP|RIGHT at (screen width, height - image height), so the image fills the
        // bottom-right corner box that pointerPressed tests.
        g.drawImage(backImage, getWidth(), getHeight() - backImage.getHeight(), Graphics.TOP | Graphics.RIGHT);
    }

    public void menuDrawing(Graphics g) {
        backGroundForMenu(g);
        int heightY = menuY;
        // Rows advance by the selected button's height plus gap, the same step getTouchIndex uses,
        // so drawn rows and touch rows line up; each label image is drawn centred over its button.
        for (int drawMenuIndex = 0; drawMenuIndex < menuItemCount; drawMenuIndex++) {
            if (drawMenuIndex == selectedIndex) {
                g.setColor(0x00);
                g.drawImage(selectedButton, getWidth() / 2, heightY, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.setColor(0x00);
                g.drawImage(button, getWidth() / 2, heightY, Graphics.TOP | Graphics.HCENTER);
            }
            g.drawImage(menuTextImages[drawMenuIndex], getWidth() / 2, heightY - menuItemCount, Graphics.TOP | Graphics.HCENTER);
            heightY = heightY + selectedButton.getHeight() + gap;
        }
    }

    public void drawStadium(Graphics g) {
        backGroundForMenu(g);
        // Each image is drawn HCENTER at half its own width, so the first starts at x = 0 and the
        // second starts where the first ends; each label sits just below its image.
        g.drawImage(sabinaImage, sabinaImage.getWidth() / 2, sabinaY, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0xffffff);
        g.drawString("SABINA PARK", (sabinaImage.getWidth() / 2), sabinaY + sabinaImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawImage(queensImage, queensImage.getWidth() / 2 + sabinaImage.getWidth(), sabinaY, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0xffffff);
        g.drawString("QUEEN'S PARK", queensImage.getWidth() / 2 + (sabinaImage.getWidth()), sabinaY + queensImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
    }

    public void drawAbout(Graphics g) {
        drawSplash(g);
        drawMessageBox(g);
        g.setColor(0xFF);
        if (privacyPolicy != null) {
            // Starts the block far enough above the middle to fit the image; with height 320, font
            // 14 and a 30-high image, y = 160 - 58 = 102, lines fall at 102, 121, 140 and 159, and
            // the image at 178.
            int y = height / 2 - (privacyPolicy.getHeight() + (font.getHeight() << 1));
            g.drawString(ConfigValue.AppNAme, width / 2, y, Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.AppVer, width / 2, y + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Developed By", width / 2, y + 2 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.VenderName, width / 2, y + 3 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            // Kept for the tap test in pointerPressed, so it must match where the image is drawn
            // just below.
            privacyPolicyY = y + 4 * (font.getHeight() + 5);
            if (privacyPolicySelected) {
                g.drawImage(privacyPolicySel, width / 2, y + 4 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(privacyPolicy, width / 2, y + 4 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            }

        } else {
            // Without the privacy image the four lines start two font heights above the middle.
            int y = height / 2 - (font.getHeight() << 1);
            g.drawString(ConfigValue.AppNAme, width / 2, y, Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.AppVer, width / 2, y + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Developed By", width / 2, y + 2 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.VenderName, width / 2, y + 3 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void advertisementsCallBack(int status) {
        System.out.println("call back in drawmenu");
        // When callBackJugaad is 2 the callback belongs to the canvas held by ScheduleMidlet and
        // is passed on; otherwise the ad ended on this canvas and returnScreen becomes the visible
        // screen.
        if (ScheduleMidlet.callBackJugaad == 2) {
            ScheduleMidlet.scheduleMidlet.canvas.advertisementsCallBack(status);
            return;
        }
        Screen = returnScreen;
        System.out.println("skipAdd  ==" + returnScreen);
        repaint();
    }

    public void doRepaint() {
        // Lets the ad object ask this canvas for a repaint through the listener interface.
        repaint();
    }
}
