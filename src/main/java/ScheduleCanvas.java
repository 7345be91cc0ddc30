/*
 * Shows the match-schedule picker: four tile images are laid out two per row with a back image at
 * the bottom right and the ad manager's content drawn over them. The constructor reads /match.xml
 * and hands it to XMLParser, which fills the static XMLParser.ScheduleVector that every tile
 * reads. A tap on a tile fills the static XMLParser.TempSVector with either that whole vector or
 * one team's matches, then passes the first match to binCanvas and makes it the current screen.
 * paint and pointerPressed each compute the same tile positions, so a layout change must be made
 * in both.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class ScheduleCanvas extends Canvas implements AdvertisementsListner {

    /**
     * Only the first imageCount slots of images are filled by loadImages, and paint,
     * pointerPressed and keyPressed read only those; slot 1's height is used as the height of
     * every row.
     */
    private int imageCount = 4;
    private Image images[] = new Image[16];
    private int canvasWidth, canvasHeight;
    /**
     * These are static and set by the constructor from CommonFunctions.getPercentage, so other
     * classes see the values of the last canvas built; _21perW and _13perH give the back image its
     * size.
     */
    public static int _21perW, _13perH;
    public static int _37perH;
    private Image backImage;
    private int scrollY;
    private BinRecieverCanvas binCanvas;
    private Advertisements adsManager;
    private Font menuFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public ScheduleCanvas() {
        setFullScreenMode(true);
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        _21perW = CommonFunctions.getPercentage(canvasWidth, 21);
        _13perH = CommonFunctions.getPercentage(canvasHeight, 13);

        _37perH = CommonFunctions.getPercentage(canvasHeight, 37);
        // The ad manager gets this canvas twice and isRFWP, which startApp has already set before
        // any ScheduleCanvas is created.
        adsManager = Advertisements.getInstanse(ScheduleMidlet.scheduleMidlet, canvasWidth, canvasHeight, this, this, ScheduleMidlet.isRFWP);
        adsManager.setAddSelectedColor(0xFF);
        try {

            binCanvas = new BinRecieverCanvas();
            // An exception at any step below skips all later steps, so a missing image also leaves
            // the schedule XML unparsed.
            backImage = Image.createImage("/back.png");

            backImage = CommonFunctions.scale(backImage, _21perW, _13perH);
               loadImages();

            // Match schedule XML parsing
            String matchXML = readMatchXml();
            XMLParser matchXMLParser = new XMLParser();
            matchXMLParser.parseXML(matchXML);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void paint(Graphics g) {


        // advertisementsCallBack forwards only when this value is 1, so once this screen paints,
        // ad callbacks stop reaching the menu.
        ScheduleMidlet.callBackJugaad = 2;
        g.setFont(menuFont);

        DrawMenu.backGroundForMenu(g);
        int x = 0;
        // Centres two rows vertically: with a 320 px canvas and 100 px tiles, y = (320 - 200) / 2
        // = 60, and the second row starts at 160.
        int y = (canvasHeight - (images[1].getHeight() << 1)) / 2;

        System.out.println("y = " + y);

        for (int i = 0; i < imageCount; i++) {
            g.drawImage(images[i], x, y, Graphics.LEFT | Graphics.TOP);
            x += images[i].getWidth() + 5;
            // Ends a row after the tiles at i = 1 and i = 3, putting tiles 0 and 1 on the first
            // row and 2 and 3 on the second.
            if ((i + 1) % 2 == 0 && i != 0) {
                x = 0;
                y += images[i].getHeight();
            }
        }
        // Resets the clip to the whole canvas so the back image and ads can draw anywhere on it.
        g.setClip(0, 0, getWidth(), getHeight());
        backbutton(g);
        adsManager.drawAdds(g, 0,0);
adsManager.setShowFullScreenAdd(false);
        backbutton(g);
    }

    /**
     * Reads the resource one byte at a time into a StringBuffer; on an IOException the partial
     * text is dropped and the empty string is returned.
     */
    private String readMatchXml() {
        String xml = "";
        try {
            InputStream in = getClass().getResourceAsStream("/match.xml");
            StringBuffer buffer = new StringBuffer();
            byte[] oneByte = new byte[1];
            while (in.read(oneByte) != -1) {
                buffer.append(new String(oneByte));
            }
            in.close();
            xml = buffer.toString();
        } catch (IOException e) {
            System.out.println("Error in file reading");
            e.printStackTrace();
        }
        return xml;
    }

    /**
     * Loads /1.png to /4.png into slots 0 to 3; because the try wraps the whole loop, the first
     * image that fails leaves that slot and every later one null.
     */
    private void loadImages() {
        try {
            for (int i = 0; i < imageCount; i++) {
                String path = "/" + (i + 1) + ".png";
                images[i] = Image.createImage(path);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private int lastY;
    private int dragCount;

    /**
     * Repeats paint's layout walk so each tile's hit box matches where it was drawn; lastY and
     * dragCount are reset here for pointerDragged.
     */
    protected void pointerPressed(int x, int y) {
        lastY = y;
        dragCount = 0;
        int drawPosx = 0;
        int drawPosy = (canvasHeight - (images[1].getHeight() << 1)) / 2;

        System.out.println("y = " + drawPosy);

        for (int i = 0; i < imageCount; i++) {

            // The bounds are strict, so a tap exactly on a tile's edge or in the 5 px gap matches
            // no tile.
            if (x > drawPosx && x < drawPosx + images[i].getWidth() && y > drawPosy && y < drawPosy + images[i].getHeight()) {

                if (i == 0) {
                    // Tile 0 uses the parsed vector itself, while tiles 1 to 3 get a new vector
                    // built by getMatchesFor.
                    XMLParser.TempSVector = XMLParser.ScheduleVector;
                } else if (i == 1) {
                    XMLParser.TempSVector = getMatchesFor("INDIA");
                } else if (i == 2) {
                    XMLParser.TempSVector = getMatchesFor("WEST INDIES");
                } else if (i == 3) {
                    XMLParser.TempSVector = getMatchesFor("SRI LANKA");
                }
                // A tile whose list is empty leaves the schedule on screen.
                XMLParser.vectorIncreament = 0;
                if (XMLParser.TempSVector.size() > 0) {
                    binCanvas.setBean((ScheduleBean) XMLParser.TempSVector.elementAt(0));
                    ScheduleMidlet.display.setCurrent(binCanvas);
                }


            }
            drawPosx += images[i].getWidth() + 5;
            if ((i + 1) % 2 == 0 && i != 0) {
                drawPosx = 0;
                drawPosy += images[i].getHeight();
            }

        }

        // The back image's hit box is the bottom-right corner where backbutton draws it; every
        // other tap, including a tile tap, is also passed to the ad manager.
        if (x > (canvasWidth - backImage.getWidth()) && x < canvasWidth && y > (canvasHeight - backImage.getHeight()) && y < canvasHeight) {
            System.out.println("call menu canvas baar baar");
            ScheduleMidlet.scheduleMidlet.callMenuCanvas();
        } else {
            adsManager.pointerPressed(x, y);

        }

    }

    /**
     * Keeps a match when either team equals the given name, ignoring case, in schedule order; no
     * match gives an empty vector.
     */
    private static Vector getMatchesFor(String team) {

        Vector matchVector = new Vector();
        ScheduleBean tempBean;
        for (int i = 0; i < XMLParser.ScheduleVector.size(); i++) {
            tempBean = (ScheduleBean) XMLParser.ScheduleVector.elementAt(i);
            if (tempBean.getTeam1().equalsIgnoreCase(team) || tempBean.getTeam2().equalsIgnoreCase(team)) {
                matchVector.addElement(tempBean);
            }
        }
        return matchVector;
    }

    protected void pointerReleased(int x, int y) {
    }

    /**
     * Every fifth drag event becomes one key press, comparing against the y of the last press, so
     * a drag 50 px upward from a press at y = 200 sends DOWN_KEY.
     */
    protected void pointerDragged(int x, int y) {

        dragCount++;
        if (dragCount % 5 == 0) {
            if (lastY > y) {
                keyPressed(Constants.DOWN_KEY);

            } else {
                keyPressed(Constants.UP_KEY);

            }
        }
    }

    public void backbutton(Graphics g) {
        g.setColor(0x0000000);
        // With RIGHT|TOP anchored at x = getWidth(), the image's right edge meets the canvas edge
        // and its bottom meets the canvas bottom.
        g.drawImage(backImage, getWidth(), getHeight() - backImage.getHeight(), Graphics.RIGHT | Graphics.TOP);
          }

    protected void keyPressed(int keyCode) {

        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
            ScheduleMidlet.scheduleMidlet.callMenuCanvas();
            break;
            case Constants.UP_KEY:
                // scrollY grows by a third of a tile height per press only while it is below 10,
                // so it can pass 10 by at most one step.
                if (scrollY < 10) {
                    scrollY += images[1].getHeight() / 3;
                }
                break;

            case Constants.DOWN_KEY:
                // len is the rows' total height minus the canvas height: with 100 px tiles and a
                // 320 px canvas, len = 200 - 320 = -120, so scrollY falls by 25 only while it is
                // above 120.
                int len = images[1].getHeight() * (imageCount / 2) - getHeight();
                System.out.println("len " + len + " globalY " + scrollY);
                if (scrollY > -(len)) {
                    scrollY -= images[1].getHeight() / 4;
                }
                break;

        }
        repaint();
    }


        /**
         * Passes the ad callback to the menu only while callBackJugaad is 1.
         */
        public void advertisementsCallBack(int i) {
      System.out.println("call back in schudule");
            	if (ScheduleMidlet.callBackJugaad == 1) {
  			 ScheduleMidlet.scheduleMidlet.menu.advertisementsCallBack(i);
        }
    }

/**
 * Lets callers outside the class ask for a repaint.
 */
public void doRepaint(){
    this.repaint();
}
}
