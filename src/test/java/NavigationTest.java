/*
 * Starts the app once with no approval server, so CheckADD stays empty and no banners are drawn.
 * It then drives the menu, stadium, help, disclaimer, about and schedule screens by keys and
 * touches, checking DrawMenu.Screen and sampled pixel colours. The tests share that one app in an
 * order this class does not set, so each must return to the main menu, which onMenu checks before
 * every test. Tests that swap static data restore it in finally blocks.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import com.sm.adslib.Configuration;

/**
 * Jobs 3 to 8 with no approval server running: the app starts unapproved, without ads. Each test
 * starts and ends on the main menu.
 */
public class NavigationTest {

    static final int SELECTED_BUTTON = 0xFFA000, BUTTON = 0x424242;
    static final int INDIA_LOGO = 0x1976D2, WEST_INDIES_LOGO = 0x880E4F, SRI_LANKA_LOGO = 0x01579B;
    /**
     * Texts of the emulator messages caught by the listener; the about test counts them as
     * platform requests.
     */
    static final Vector<String> platformRequests = new Vector<String>();

    @BeforeClass
    public static void start() throws Exception {
        Message.addListener((level, title, text, error) -> platformRequests.add(text));
        Phone.start(Phone.JAD);
        // Waits for the prompt band; the touch then leaves the loading screen for the menu.
        Phone.waitForPrompt();
        Phone.touch(120, 160);
    }

    @Before
    public void onMenu() {
        assertSame(ScheduleMidlet.scheduleMidlet.menu, Phone.current());
        assertEquals(0, DrawMenu.Screen);
    }

    // top of menu item i on a 240x320 screen: 6 buttons 32 high, 5 apart, centred
    static int item(int i) {
        // For example, item(3) = 49 + 111 = 160. Callers add 20 to land inside the 32-high button.
        return 49 + 37 * i;
    }

    @Test
    public void withNoServerTheAppIsUnapprovedAndShowsNoAds() throws Exception {
        // Get answers "" because CheckADD was never set.
        assertEquals("", Configuration.Get("CheckADD"));
        // Unapproved, the banner height is 0, so row 2 shows the menu's own background.
        assertEquals("menu background, no banner", 0x1A237E, Phone.pixel(120, 2));
    }

    @Test
    public void keysAndTouchesMoveTheHighlightAndSelectOpensTheItem() throws Exception {
        Phone.key(Phone.UP);
        // x = 15, 20 px below an item's top, samples the button's fill.
        assertEquals("up stops at the first item", SELECTED_BUTTON, Phone.pixel(15, item(0) + 20));
        Phone.key(Phone.DOWN);
        Phone.key(Phone.DOWN);
        assertEquals(BUTTON, Phone.pixel(15, item(0) + 20));
        assertEquals(SELECTED_BUTTON, Phone.pixel(15, item(2) + 20));
        Phone.key(Phone.UP);
        assertEquals(SELECTED_BUTTON, Phone.pixel(15, item(1) + 20));

        Phone.touch(20, item(3) + 20);
        assertEquals("a first touch only highlights", 0, DrawMenu.Screen);
        assertEquals(SELECTED_BUTTON, Phone.pixel(15, item(3) + 20));
        Phone.touch(20, item(1) + 20);
        Phone.touch(20, item(1) + 20);
        assertEquals("a second touch opens Stadium", 1, DrawMenu.Screen);
        Phone.key(Phone.RIGHT_SOFT);
    }

    @Test
    public void stadiumTouchOpensEachParkAndBackLeadsToStadiumThenMenu() throws Exception {
        openItem(1);
        assertEquals(1, DrawMenu.Screen);
        // The left half opens one park and the right half the other. The bottom-right corner at
        // (230, 310) goes back one level.
        Phone.touch(60, 160);
        assertEquals("Sabina Park", 7, DrawMenu.Screen);
        Phone.touch(230, 310);
        assertEquals(1, DrawMenu.Screen);
        Phone.touch(180, 160);
        assertEquals("Queen's Park", 8, DrawMenu.Screen);
        Phone.touch(230, 310);
        assertEquals(1, DrawMenu.Screen);
        Phone.touch(230, 310);
    }

    @Test
    public void upAndDownScrollAStadiumTextLongerThanItsField() throws Exception {
        String text = Constants.sabinaPark;
        // Doubling the text makes it longer than its field, so it can scroll. The original is
        // restored once the screen is built, so later tests see it unchanged.
        Constants.sabinaPark = text + " " + text;
        try {
            openItem(1);
            Phone.touch(60, 160);
        } finally {
            Constants.sabinaPark = text;
        }
        int[] top = Phone.screen();
        Phone.key(Phone.DOWN);
        assertFalse(Arrays.equals(top, Phone.screen()));
        Phone.key(Phone.UP);
        // Scrolling back up must restore exactly the same pixels.
        assertArrayEquals(top, Phone.screen());
        Phone.key(Phone.RIGHT_SOFT);
        Phone.key(Phone.RIGHT_SOFT);
    }

    @Test
    public void theTextFieldBreaksOnlyAtItsMarkerAndTakesEmptyText() {
        Font font = Font.getDefaultFont();
        // The "!" marks the only break: at a width of 1000, "aa !bb c" gives "aa" and "bb c". The
        // space and marker are dropped, and there is no break at the other space.
        assertArrayEquals(new String[] {"aa", "bb c"},
                ScrollableTextFieldExt.getTextRows("aa !bb c", font, 1000));

        ScrollableTextFieldExt field = new ScrollableTextFieldExt();
        field.setWidthHeight(100, 60);
        // Scrolling before any text is set, and after one space is set, must not throw; the test
        // has no other check.
        field.scrollDown();
        field.setText(" ");
        field.scrollUp();
    }

    @Test
    public void helpAndDisclaimerWithoutAdsOpenStraightOnTheirText() throws Exception {
        // Without ads, Help opens straight on screen 2, where the approved run first shows screen
        // 9 with the ad.
        openItem(2);
        assertEquals(2, DrawMenu.Screen);
        Phone.key(Phone.RIGHT_SOFT);
        openItem(3);
        assertEquals(3, DrawMenu.Screen);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.RIGHT_SOFT);
    }

    @Test
    public void aboutShowsTheJadValuesAndItsButtonOpensThePrivacyPolicy() throws Exception {
        openItem(4);
        assertEquals(4, DrawMenu.Screen);
        assertEquals("Match Schedule", ConfigValue.AppNAme);
        assertEquals("Version 1.0", ConfigValue.AppVer);
        assertEquals("Acme Studio", ConfigValue.VenderName);

        int buttonY = 0;
        // Scans column 120 from the top for the button's grey. Its first row is kept in buttonY
        // and used for the selected-colour check and the touch.
        while (Phone.pixel(120, buttonY) != 0x9E9E9E) {
            if (++buttonY == 320) {
                fail("no privacy-policy button");
            }
        }
        Phone.key(Phone.SELECT);
        Phone.key(Phone.DOWN);
        assertEquals("selected", SELECTED_BUTTON, Phone.pixel(120, buttonY));
        Phone.key(Phone.SELECT);
        // Two requests are expected once the select and this touch are done; the sleep gives them
        // time to be reported.
        Phone.touch(120, buttonY + 5);
        Thread.sleep(500);
        assertEquals(2, platformRequests.size());
        assertTrue(platformRequests.get(0).endsWith(Constants.privacy_Policy_URL));
        Phone.key(Phone.RIGHT_SOFT);
        // Emptied so that any later count starts from zero.
        platformRequests.clear();
    }

    @Test
    public void teamTileListsThatTeamsMatchesAndTheArrowsStopAtTheEnds() throws Exception {
        openItem(0);
        assertSame(ScheduleMidlet.scheduleMidlet.canvas, Phone.current());
        Phone.touch(177, 110); // tile 2: INDIA
        assertTrue(Phone.current() instanceof BinRecieverCanvas);
        // Only the four matches INDIA plays are kept; tile 1 later lists all 7.
        assertEquals(4, XMLParser.TempSVector.size());
        assertEquals("match 1: INDIA v WEST INDIES", INDIA_LOGO, Phone.pixel(53, 10));
        assertEquals(WEST_INDIES_LOGO, Phone.pixel(180, 10));

        // Prev on the first match stays there.
        Phone.touch(60, 260); // prev
        assertEquals(INDIA_LOGO, Phone.pixel(53, 10));
        Phone.touch(180, 260); // next
        assertEquals("match 3: SRI LANKA v INDIA", SRI_LANKA_LOGO, Phone.pixel(53, 10));
        // Four nexts from match 3 run past INDIA's last match, which stays shown. vectorIncreament
        // 3 is its index among the four.
        for (int i = 0; i < 4; i++) {
            Phone.touch(180, 260);
        }
        assertEquals("match 5: INDIA v SRI LANKA", SRI_LANKA_LOGO, Phone.pixel(180, 10));
        assertEquals(3, XMLParser.vectorIncreament);

        Phone.touch(230, 310);
        assertSame(ScheduleMidlet.scheduleMidlet.canvas, Phone.current());
        // A new tile starts from its own first match, not from the previous tile's position.
        Phone.touch(57, 210); // tile 3: WEST INDIES, from its first match
        Phone.touch(60, 260);
        assertEquals("match 1 again", INDIA_LOGO, Phone.pixel(53, 10));
        Phone.touch(180, 260);
        assertEquals("match 2: WEST INDIES v SRI LANKA", WEST_INDIES_LOGO, Phone.pixel(53, 10));

        Phone.key(Phone.RIGHT_SOFT);
        Phone.touch(57, 110); // tile 1: all
        assertEquals(7, XMLParser.TempSVector.size());
        Phone.key(Phone.RIGHT_SOFT);
        Phone.key(Phone.RIGHT_SOFT);
    }

    @Test
    public void aTileWithNoMatchesLeavesTheScheduleOnScreen() throws Exception {
        openItem(0);
        Vector schedule = XMLParser.ScheduleVector;
        // An empty schedule gives INDIA no matches. The real vector is put back in finally, even
        // if the press throws.
        XMLParser.ScheduleVector = new Vector();
        try {
            ScheduleMidlet.scheduleMidlet.canvas.pointerPressed(177, 110); // tile 2: INDIA
        } finally {
            XMLParser.ScheduleVector = schedule;
        }
        assertSame(ScheduleMidlet.scheduleMidlet.canvas, Phone.current());
        Phone.key(Phone.RIGHT_SOFT);
    }

    @Test
    public void aDocumentThatDoesNotParseLeavesThePreviousSchedule() {
        Vector schedule = XMLParser.ScheduleVector;
        try {
            // The document ends inside unclosed elements, so parsing fails with that message and
            // ScheduleVector keeps the previous 7 matches.
            new XMLParser().parseXML("<ScheduleXML><Match Number=\"1\">");
            fail();
        } catch (Exception e) {
            assertEquals("Init XML file parsing error.", e.getMessage());
        }
        assertSame(schedule, XMLParser.ScheduleVector);
        assertEquals(7, schedule.size());
    }

    // a touch highlights the item, a touch on the highlighted item opens it
    private static void openItem(int index) throws InterruptedException {
        Phone.touch(20, item(index) + 20);
        // A second touch is made only if the first left the menu showing, meaning the item had not
        // been highlighted yet.
        if (DrawMenu.Screen == 0 && Phone.current() == ScheduleMidlet.scheduleMidlet.menu) {
            Phone.touch(20, item(index) + 20);
        }
    }
}
