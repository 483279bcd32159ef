/*
 * Adapts a function from Chain to Response into an Interceptor. intercept applies the block
 * directly, so the block decides whether and how to proceed.
 */
package unnamed;

@SourceDebugExtension("SMAP\nInterceptor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Interceptor.kt\nokhttp3/Interceptor$Companion$invoke$1\n*L\n1#1,105:1\n*E\n")
public final class InvokeBlockInterceptor implements Interceptor {
    public final Function1<Chain, Response> block;

    public InvokeBlockInterceptor(Function1<? super Chain, Response> block) {
        // The cast only drops the wildcard; the stored block still receives Chain instances.
        this.block = (Function1<Chain, Response>) block;
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Chain chain) {
        return this.block.invoke(chain);
    }
}
