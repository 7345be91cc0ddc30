import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Runs the MIDlet from the shipped JAD in MicroEmulator, in this JVM, hands it keys and touches
 * the way the emulator does (queued on the display's event thread) and reads the screen.
 */
class Phone {

    static final String JAD = "target/Schedule.jad";
    static final int UP = -1, DOWN = -2, SELECT = -5, RIGHT_SOFT = -7;

    static void start(String jad) throws InterruptedException {
        Headless.main(new String[] {"--propertiesjad", jad, "--appclassloader", "system",
                "--resizableDevice", "240", "320", "ScheduleMidlet"});
        settle();
    }

    /** Starts the approval server stand-in at the JAD's WWWD port, approving the given SMIDs. */
    static void approvalServer(String... smIds) throws Exception {
        String[] args = new String[smIds.length + 1];
        args[0] = "8765";
        System.arraycopy(smIds, 0, args, 1, smIds.length);
        ApprovalServer.main(args);
    }

    static Displayable current() {
        return ScheduleMidlet.display.getCurrent();
    }

    static void key(int keyCode) throws InterruptedException {
        access().keyPressed(keyCode);
        settle();
    }

    static void touch(int x, int y) throws InterruptedException {
        access().pointerPressed(x, y);
        settle();
    }

    /** The colour the display shows at x, y. */
    static int pixel(int x, int y) throws InterruptedException {
        return screen()[y * 240 + x] & 0xFFFFFF;
    }

    /** What the display shows, row by row. */
    static int[] screen() throws InterruptedException {
        settle();
        int[] rgb = new int[240 * 320];
        ((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage()
                .getRGB(rgb, 0, 240, 0, 0, 240, 320);
        return rgb;
    }

    /** Waits for the loading screen's prompt band, black at the bottom of the screen. */
    static void waitForPrompt() throws InterruptedException {
        for (int i = 0; i < 150 && pixel(2, 318) != 0; i++) {
            Thread.sleep(100);
        }
    }

    /** Waits until the events queued so far, and those they queued, and their repaints are done. */
    static void settle() throws InterruptedException {
        for (int round = 0; round < 2 && !destroyed(); round++) {
            final CountDownLatch done = new CountDownLatch(1);
            ScheduleMidlet.display.callSerially(done::countDown);
            done.await(5, TimeUnit.SECONDS);
        }
        if (!destroyed()) {
            access().serviceRepaints();
        }
    }

    static boolean destroyed() {
        return MIDletBridge.getMIDletContext(ScheduleMidlet.scheduleMidlet) == null;
    }

    private static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(ScheduleMidlet.scheduleMidlet).getDisplayAccess();
    }
}
