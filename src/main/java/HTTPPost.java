/*
 * Posts the app's SMID as a plain-text body to the URL in ConfigValue.WwwPath and returns the
 * reply body as a string. Callers share one instance from instanse(). Both ConfigValue fields are
 * read at call time, so they must be set first, and SmId must not be null.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the approval server at ConfigValue.WwwPath (the JAD's WWWD) about this app: posts its
 * ConfigValue.SmId and returns the reply's body.
 */
public class HTTPPost {

    private static HTTPPost httpPost;

    public static HTTPPost instanse() {
        if (httpPost == null) {
            httpPost = new HTTPPost();
        }
        return httpPost;
    }

    public String HttpByPost() throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.WwwPath);
        try {
            byte[] body = ConfigValue.SmId.getBytes();
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "text/plain");
            // The length is the byte count of the encoded SMID, which is exactly what is written.
            connection.setRequestProperty("Content-Length", String.valueOf(body.length));
            OutputStream out = connection.openOutputStream();
            out.write(body);
            // Closing the output stream ends the request body before the reply is opened.
            out.close();

            InputStream in = connection.openInputStream();
            StringBuffer reply = new StringBuffer();
            int c;
            // Each byte becomes one char until -1 marks the end of the reply.
            while ((c = in.read()) != -1) {
                reply.append((char) c);
            }
            in.close();
            return reply.toString();
        } finally {
            // This runs even when writing or reading throws, and the IOException still reaches the
            // caller.
            connection.close();
        }
    }
}
