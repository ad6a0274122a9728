// Stand-in for the Pangle net stack's shaded okhttp3.Interceptor (obfuscated f5.Interceptor).
package f5;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
    }
}
