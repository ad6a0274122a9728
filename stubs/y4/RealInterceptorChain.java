// Stand-in for the Pangle net stack's shaded okhttp3.internal.http.RealInterceptorChain (obfuscated y4).
package y4;

import java.io.IOException;
import java.util.List;

import f5.Interceptor;
import f5.Request;
import f5.Response;

public final class RealInterceptorChain implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final Request request;
    public final Object streamAllocation;
    public final Object httpCodec;
    public final Object connection;

    public RealInterceptorChain(List<Interceptor> interceptors, int index, Request request,
                                Object streamAllocation, Object httpCodec, Object connection) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.streamAllocation = streamAllocation;
        this.httpCodec = httpCodec;
        this.connection = connection;
    }

    /** Hands the request to the next interceptor in the list. */
    public Response proceed(Request request, Object streamAllocation, Object httpCodec, Object connection) throws IOException {
        if (index >= interceptors.size()) throw new AssertionError();
        RealInterceptorChain next = new RealInterceptorChain(interceptors, index + 1, request, streamAllocation, httpCodec, connection);
        // Unlike okhttp3's chain, this stub doesn't check for a null response or for a network
        // interceptor calling proceed more than once; it returns whatever the interceptor gives.
        return interceptors.get(index).intercept(next);
    }
}
