/*
 * Runs TncInterceptor in front of a fake server interceptor to check host mapping and error
 * counting. send builds a two-step chain for each request. The server records the URL it received
 * and answers with the current code, or throws when the code is negative.
 */
package app.tnc;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import f5.Interceptor;
import f5.Request;
import f5.Response;
import y4.RealInterceptorChain;

@RunWith(RobolectricTestRunner.class)
public class TncInterceptorTest {
    private final List<String> sent = new ArrayList<>();
    private int code = 200;

    private Response send(String url) throws IOException {
        Interceptor server = chain -> {
            Request r = ((RealInterceptorChain) chain).request;
            sent.add(r.url.urlString);
            if (code < 0) throw new IOException("down");
            return new Response(r, code, null);
        };
        // The chain starts at index 0, TncInterceptor, which proceeds to the server.
        return new RealInterceptorChain(Arrays.asList(new TncInterceptor(), server), 0, new Request(url), null, null, null)
                .proceed(new Request(url), null, null, null);
    }

    @Test
    public void mapsHostKeepsItAfterThreeFailuresAndCountsErrors() throws IOException {
        TncManager m = TncManager.getInstance();
        TncConfig config = new TncConfig();
        config.hostMapping = Collections.singletonMap("a.example.com", "b.example.com");
        m.init(RuntimeEnvironment.getApplication(), new ConfigLoader(() -> config));
        m.config = config; // the loader runs only off the main thread

        // The mapped host replaces the original one, and the path and query stay the same.
        send("https://a.example.com/x?q=1");
        assertEquals("https://b.example.com/x?q=1", sent.get(0));

        code = 503;
        // Three 503 answers raise the response error count to 3 and charge 3 failures to the
        // mapped host.
        for (int i = 0; i < 3; i++) send("https://a.example.com/y" + i);
        assertEquals(3, m.responseErrorCount);
        assertEquals(3, m.hostFailCounts.get("b.example.com").intValue());
        sent.clear();
        code = -1;
        try {
            send("https://a.example.com/z");
        } catch (IOException expected) {
        }
        // After those three failures the next request goes to the original host, and the thrown
        // IOException counts as one request error.
        assertEquals("https://a.example.com/z", sent.get(0));
        assertEquals(1, m.requestErrorCount);
    }
}
