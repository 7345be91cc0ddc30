import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

/** Job 1b with a server that takes the request and does not answer until it goes away. */
public class SlowServerTest {

    @Test(timeout = 30000)
    public void theLoadingScreenRunsWhileTheServerHasNotAnswered() throws Exception {
        ServerSocket server = new ServerSocket(8765, 1, InetAddress.getLoopbackAddress());
        Phone.start(Phone.JAD);
        assertTrue(Phone.current() instanceof LoadingCanvas);
        assertNull("no reply yet", ScheduleMidlet.scheduleMidlet.menu);

        server.close();
        Phone.waitForPrompt();
        Phone.key(Phone.SELECT);
        assertSame(ScheduleMidlet.scheduleMidlet.menu, Phone.current());
    }
}
