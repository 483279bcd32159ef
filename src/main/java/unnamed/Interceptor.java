/*
 * Declares an interceptor hook. An interceptor receives a Chain, which gives access to the
 * request, proceed to obtain a Response, the call and a nullable connection, plus copies with
 * changed timeouts. A companion wraps a plain function block as an interceptor.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface Interceptor {
    /**
     * Static constant so Java callers can reach the companion as Interceptor.Companion.
     */
    @NotNull
    Companion Companion = Interceptor.Companion.INSTANCE;

    @NotNull
    Response intercept(@NotNull Chain chain) throws IOException;

    public interface Chain {
        // Returns a copy of this chain with another timeout
        @NotNull
        Chain a(int timeout, @NotNull TimeUnit unit);

        int b();

        int c();

        @NotNull
        Call call();

        @NotNull
        Chain d(int timeout, @NotNull TimeUnit unit);

        @Nullable
        Connection connection();

        @NotNull
        Chain f(int timeout, @NotNull TimeUnit unit);

        @NotNull
        Response proceed(@NotNull Request request) throws IOException;

        int h();

        @NotNull
        Request request();
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * Returns an InvokeBlockInterceptor that hands each chain to block and uses its result as
         * the response.
         */
        @NotNull
        public final Interceptor invoke(@NotNull Function1<? super Chain, Response> block) {
            return new InvokeBlockInterceptor(block);
        }
    }
}
