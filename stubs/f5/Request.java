// Stand-in for the Pangle net stack's shaded okhttp3.Request and its HttpUrl (obfuscated f5.Request).
package f5;

import java.net.MalformedURLException;
import java.net.URL;

public final class Request {
    public final Url url;

    /**
     * Any string is taken here, while okhttp's Builder rejects a malformed URL. In this stub only
     * url() fails.
     */
    public Request(String url) {
        this.url = new Url(url);
    }

    public static final class Url {
        public final String urlString;

        public Url(String urlString) {
            this.urlString = urlString;
        }

        public URL url() throws MalformedURLException {
            return new URL(urlString);
        }
    }

    public static final class Builder {
        private String url;

        public Builder(Request request) {
            this.url = request.url.urlString;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Request build() {
            return new Request(url);
        }
    }
}
