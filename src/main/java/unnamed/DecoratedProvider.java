package unnamed;

/**
 * Wraps another PipelineProvider and layers more pipelines over each chain it produces. The HTTP
 * chain becomes a RequestPipeline over the source's chain; the cached chain also puts a
 * WrappedPipeline between the source chain and a CachedRequestPipeline. A non-null limit wraps
 * either result in HttpStatusRetry with that limit.
 */
public class DecoratedProvider implements PipelineProvider {
   private WrapperFactory wrapperFactory;
   private RequestFactory requestFactory;
   /**
    * Null means no HttpStatusRetry layer is added to either chain.
    */
   private Integer limit;
   private PipelineProvider source;

   public DecoratedProvider(WrapperFactory wrapperFactory, RequestFactory requestFactory, Integer limit, PipelineProvider source) {
      this.wrapperFactory = wrapperFactory;
      this.requestFactory = requestFactory;
      this.limit = limit;
      this.source = source;
   }

   @Override
   public Pipeline createHttpChain() {
      Pipeline baseChain = this.source.createHttpChain();
      DecoratedPipeline decoratedChain = new RequestPipeline(this.requestFactory, baseChain);

      if (this.limit != null) {
         return new HttpStatusRetry(this.limit, decoratedChain);
      }

      return decoratedChain;
   }

   @Override
   public Pipeline createCachedChain() {
      Pipeline baseChain = this.source.createCachedChain();
      // Order from inside out: source chain, WrappedPipeline, CachedRequestPipeline, then
      // HttpStatusRetry when limit is set.
      DecoratedPipeline decoratedChain = new CachedRequestPipeline(this.requestFactory, new WrappedPipeline(this.wrapperFactory, baseChain));

      if (this.limit != null) {
         return new HttpStatusRetry(this.limit, decoratedChain);
      }

      return decoratedChain;
   }
}
