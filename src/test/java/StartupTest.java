/*
 * Starts the app once with the approval server approving only "999", so no ads appear. The two
 * tests share that app in name order: the first leaves the loading screen for the menu, and the
 * second quits from there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sm.adslib.Configuration;

/** Jobs 1, 2 and 9 with the approval server refusing the JAD's SMID. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartupTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.approvalServer("999");
        Phone.start(Phone.JAD);
    }

    @Test
    public void loadingScreenShowsBannerThenSplashThenPromptAndAKeyOpensTheMenu() throws Exception {
        assertTrue(Phone.current() instanceof LoadingCanvas);
        // Any answer other than "Yes" leaves CheckADD unapproved.
        assertNotEquals("Yes", Configuration.Get("CheckADD"));
        assertEquals("banner", 0x1B5E20, Phone.pixel(120, 20));
        Phone.key(Phone.SELECT);
        assertTrue("no key before the prompt", Phone.current() instanceof LoadingCanvas);

        // After 2.5 s, the same pixel has moved from the banner colour to the splash colour.
        Thread.sleep(2500);
        assertEquals("splash", 0x0D47A1, Phone.pixel(120, 20));
        Phone.waitForPrompt();
        assertEquals(0, Phone.pixel(2, 318));
        Phone.key(Phone.SELECT);
        assertSame(ScheduleMidlet.scheduleMidlet.menu, Phone.current());
    }

    @Test
    public void unapprovedExitDestroysTheMidletAtOnce() throws Exception {
        for (int i = 0; i < 5; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.SELECT);
        // Unapproved, quitting destroys the MIDlet at once, with no end ad first.
        assertTrue(Phone.destroyed());
    }
}
