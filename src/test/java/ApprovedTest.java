/*
 * Starts the app once with the approval server answering "Yes" for SMID 1001, then checks what
 * approval turns on: the start ad, the banners, the Help full-screen ad and the end ad. The tests
 * share that app and run in name order, so each begins where the last one left the display. The
 * quit test must run last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sm.adslib.Configuration;

import smapps.GetFullScreenAdd;

/** Jobs 1b, 7, 9 and 10 with the approval server approving the JAD's SMID: ads are shown. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ApprovedTest {

    /**
     * The grey that the placeholder banners and full-screen ads fill with.
     */
    static final int AD = 0x808080;

    @BeforeClass
    public static void start() throws Exception {
        Phone.approvalServer("1001");
        Phone.start(Phone.JAD);
        // Waits at most 50 × 100 ms = 5 s for the start ad to replace the loading screen.
        for (int i = 0; i < 50 && Phone.current() instanceof LoadingCanvas; i++) {
            Thread.sleep(100); // the server's reply
        }
    }

    @Test
    public void approvalIsStoredAndTheStartAdRunsBeforeTheLoadingScreen() throws Exception {
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertTrue(Phone.current() instanceof GetFullScreenAdd);
        Phone.key(Phone.SELECT);
        assertTrue(Phone.current() instanceof LoadingCanvas);
        Phone.waitForPrompt();
        Phone.key(Phone.SELECT);
        assertSame(ScheduleMidlet.scheduleMidlet.menu, Phone.current());
        // Banners are 320 / 10 = 32 px high, so rows 2 and 318 fall inside the top and bottom
        // ones.
        assertEquals("top banner", AD, Phone.pixel(120, 2));
        assertEquals("bottom banner", AD, Phone.pixel(120, 318));
    }

    @Test
    public void helpShowsTheFullScreenAdUntilAKeySkipsIt() throws Exception {
        Phone.key(Phone.DOWN);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.SELECT);
        assertEquals(9, DrawMenu.Screen);
        assertEquals(AD, Phone.pixel(120, 160));
        // the last canvas to ask for the ads is the match screen: the skip reaches the menu through it
        Phone.key(Phone.DOWN);
        assertEquals(2, DrawMenu.Screen);
        assertEquals("banner", AD, Phone.pixel(120, 2));
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals(0, DrawMenu.Screen);
    }

    @Test
    public void quittingShowsTheEndAdThenDestroysTheMidlet() throws Exception {
        // Five downs from the first item reach the sixth and last, the quit item.
        for (int i = 0; i < 5; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.SELECT);
        assertTrue(Phone.current() instanceof GetFullScreenAdd);
        // Until the end ad is closed, the MIDlet is still alive.
        assertFalse(Phone.destroyed());
        Phone.key(Phone.SELECT);
        assertTrue(Phone.destroyed());
    }
}
