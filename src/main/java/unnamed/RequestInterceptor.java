/*
 * Singleton interceptor that opens an exchange for the current call and continues with a copy of
 * the chain holding that exchange, passing the request on unchanged.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class RequestInterceptor implements HttpInterceptor {
    /**
     * The only instance, created in the static initializer; the constructor is private.
     */
    public static final RequestInterceptor INSTANCE;

    @Override
    public HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        InterceptorChain realChain = (InterceptorChain) chain;
        return InterceptorChain.copyDefault(realChain, 0, realChain.getCall().openExchange(realChain), null, 0, 0, 0, 61, null)
                .proceed(realChain.getRequest());
    }

    private RequestInterceptor() {

    }

    static {
        INSTANCE = new RequestInterceptor();
    }
}
