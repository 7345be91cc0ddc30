/*
 * Runs the app from a copy of the shipped JAD with IOF set to No. It checks that approval is
 * stored and the start ad shows, with no approval server started.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.sm.adslib.Configuration;

import smapps.GetFullScreenAdd;

/** Job 1a: with IOF "No" in the JAD the app is approved without asking a server. */
public class IofNoTest {

    @Test
    public void iofNoSkipsTheServerAndRunsTheStartAd() throws Exception {
        File jad = File.createTempFile("schedule", ".jad");
        jad.deleteOnExit();
        String shipped = new String(Files.readAllBytes(new File(Phone.JAD).toPath()), "UTF-8");
        // Only the exact text "IOF: Yes" is replaced; the rest of the JAD is copied unchanged.
        Files.write(jad.toPath(), shipped.replace("IOF: Yes", "IOF: No").getBytes("UTF-8"));

        Phone.start(jad.getPath());
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertTrue(Phone.current() instanceof GetFullScreenAdd);
        Phone.key(Phone.SELECT);
        assertTrue(Phone.current() instanceof LoadingCanvas);
    }
}
