/*
 * Stand-in for the approval server (not to be had) that the MIDlet asks on its first start, at
 * the JAD's WWWD. It reads the posted SMID and answers "Yes" for one it approves, "No" for any
 * other. Kept out of the MIDlet's jar.
 *
 * Run: java stubs/server/ApprovalServer.java PORT [SMID ...]
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

public class ApprovalServer {

    public static void main(String[] args) throws IOException {
        final List<String> approved = Arrays.asList(args).subList(1, args.length);
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream smId = new ByteArrayOutputStream();
            for (int c; (c = in.read()) != -1; ) {
                smId.write(c);
            }
            byte[] reply = (approved.contains(smId.toString().trim()) ? "Yes" : "No").getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
        server.start();
        System.out.println("approval server on port " + args[0] + ", approving " + approved);
    }
}
