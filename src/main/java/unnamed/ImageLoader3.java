/*
 * Singleton image-loading hub whose constructor fills three lookup tables: decoders from a data
 * type to a resource type, loader factories from a model type to stream or file-descriptor data,
 * and transcoders from a decoded resource to a drawable. getInstance builds it once through a
 * builder that modules declared in the manifest may configure, then lets those modules register
 * more loaders. Every decoder, transcoder and transform created here shares the bitmap pool passed
 * in, and the package-private getters hand these pieces to request code.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class ImageLoader3 {
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built object
     * written by another thread.
     */
    private static volatile ImageLoader3 instance;
    private final LoadEngine engine;
    private final BitmapPool bitmapPool;
    private final TrimmableCache memoryCache;
    private final DecodeFormat decodeFormat;
    private final LoaderRegistry loaderRegistry;
    private final Handler mainHandler;
    private final PoolPreFiller preFiller;
    private final ProviderRegistry providerRegistry;
    private final CenterCropTransform centerCrop;
    private final GifDrawableTransformation centerCropTransformation;
    private final GifDrawableTransformation fitCenterTransformation;
    private final FitCenterTransform fitCenter;
    /**
     * Field initializers run before the constructor body, so both tables exist when transcoders
     * are registered into them.
     */
    private final ViewTargetFactory targetFactory = new ViewTargetFactory();
    private final TranscoderTable transcoderTable = new TranscoderTable();
    /**
     * Order matters here: loaderRegistry is assigned before the registerModelLoader calls that use
     * it, and each composite decoder or transformation is built from instances created just above
     * it.
     */
    ImageLoader3(LoadEngine engine, TrimmableCache memoryCache, BitmapPool bitmapPool, Context context, DecodeFormat decodeFormat) {
        this.engine = engine;
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.decodeFormat = decodeFormat;
        this.loaderRegistry = new LoaderRegistry(context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.preFiller = new PoolPreFiller(memoryCache, bitmapPool, decodeFormat);
        this.providerRegistry = new ProviderRegistry();
        StreamBitmapProvider streamProvider = new StreamBitmapProvider(bitmapPool, decodeFormat);
        this.providerRegistry.register(InputStream.class, Bitmap.class, streamProvider);
        FileDescriptorBitmapProvider fileDescriptorProvider = new FileDescriptorBitmapProvider(bitmapPool, decodeFormat);
        this.providerRegistry.register(ParcelFileDescriptor.class, Bitmap.class, fileDescriptorProvider);
        // Wraps the stream and file-descriptor decoders above; ImageVideoSource decoding goes
        // through it, both to Bitmap and, below, to DrawableBundle.
        ImageVideoBitmapProvider imageVideoProvider = new ImageVideoBitmapProvider(streamProvider, fileDescriptorProvider);
        this.providerRegistry.register(ImageVideoSource.class, Bitmap.class, imageVideoProvider);
        StreamSourceFactory gifProvider = new StreamSourceFactory(context, bitmapPool);
        this.providerRegistry.register(InputStream.class, GifDrawable.class, gifProvider);
        this.providerRegistry.register(ImageVideoSource.class, DrawableBundle.class, new ImageVideoBundleProvider(imageVideoProvider, gifProvider, bitmapPool));
        this.providerRegistry.register(InputStream.class, File.class, new StreamFileProvider());
        registerModelLoader(File.class, ParcelFileDescriptor.class, new FileFdLoader.Factory());
        registerModelLoader(File.class, InputStream.class, new FileUriLoader.Factory());
        // Both the primitive int class and the boxed Integer class get resource loaders, each with
        // a fresh factory, so a request keyed by either class finds one.
        registerModelLoader(Integer.TYPE, ParcelFileDescriptor.class, new ResourceFdLoader.Factory());
        registerModelLoader(Integer.TYPE, InputStream.class, new ResourceStreamLoader.Factory());
        registerModelLoader(Integer.class, ParcelFileDescriptor.class, new ResourceFdLoader.Factory());
        registerModelLoader(Integer.class, InputStream.class, new ResourceStreamLoader.Factory());
        registerModelLoader(String.class, ParcelFileDescriptor.class, new StringFdLoader.Factory());
        registerModelLoader(String.class, InputStream.class, new StringStreamLoader.Factory());
        registerModelLoader(Uri.class, ParcelFileDescriptor.class, new ParcelFileDescriptorUriLoader.Factory());
        registerModelLoader(Uri.class, InputStream.class, new UriStreamLoader.Factory());
        registerModelLoader(URL.class, InputStream.class, new JavaUrlStreamLoader.Factory());
        registerModelLoader(UrlModel.class, InputStream.class, new StreamUrlLoader.Factory());
        registerModelLoader(byte[].class, InputStream.class, new ByteArrayLoader.ByteArrayLoaderFactory());
        // Both transcoders use the same Resources and pool; the second wraps a new Bitmap
        // transcoder to turn a DrawableBundle into an AnimatedDrawable.
        this.transcoderTable.register(Bitmap.class, PooledBitmapDrawable.class, new BitmapDrawableTranscoder(context.getResources(), bitmapPool));
        this.transcoderTable.register(DrawableBundle.class, AnimatedDrawable.class, new GifDrawableTranscoder(new BitmapDrawableTranscoder(context.getResources(), bitmapPool)));
        this.centerCrop = new CenterCropTransform(bitmapPool);
        // Each animated transformation wraps the matching Bitmap transform instance, so both
        // variants share one transform and one pool.
        this.centerCropTransformation = new GifDrawableTransformation(bitmapPool, this.centerCrop);
        this.fitCenter = new FitCenterTransform(bitmapPool);
        this.fitCenterTransformation = new GifDrawableTransformation(bitmapPool, this.fitCenter);
    }

    public static <T> ModelLoader<T, ParcelFileDescriptor> buildFileDescriptorModelLoader(Class<T> cls, Context context) {
        return getModelLoader(cls, ParcelFileDescriptor.class, context);
    }

    /**
     * Resolves through the singleton's loader registry, so the first call also builds the
     * singleton; a null model class returns null without touching it.
     */
    public static <T, Y> ModelLoader<T, Y> getModelLoader(Class<T> cls, Class<Y> cls2, Context context) {
        if (cls != null) {
            return getInstance(context).getRequestManagerRetriever().getLoader(cls, cls2);
        }
        Log.isLoggable("Glide", 3);
        return null;
    }

    public static <T> ModelLoader<T, InputStream> buildStreamModelLoader(Class<T> cls, Context context) {
        return getModelLoader(cls, InputStream.class, context);
    }

    /**
     * Must run on the main thread. Clears the target's task and detaches it; a target with no task
     * is left unchanged.
     */
    public static void clearTarget(ImageTarget<?> target) {
        Utils.assertMainThread();
        AnimationTask task = target.getTask();
        if (task != null) {
            task.clear();
            target.setTask(null);
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from building twice. Every module configures the builder before build, and modules
     * register only after instance is assigned, so their registrations land on the object
     * getInstance returns.
     */
    public static ImageLoader3 getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader3.class) {
                if (instance == null) {
                    // Only the application context is passed on, so the singleton is built from it
                    // and not from the caller's context.
                    Context applicationContext = context.getApplicationContext();
                    List<LoaderModule> modules = new ManifestModuleParser(applicationContext).parseModules();
                    ImageLoaderBuilder builder = new ImageLoaderBuilder(applicationContext);
                    for (LoaderModule module : modules) {
                        module.configure(applicationContext, builder);
                    }
                    instance = builder.build();
                    for (LoaderModule module : modules) {
                        module.register(applicationContext, instance);
                    }
                }
            }
        }
        return instance;
    }

    private LoaderRegistry getRequestManagerRetriever() {
        return this.loaderRegistry;
    }

    public static ImageRequestManager getRequestManager(Context context) {
        return com.bumptech.glide.manager.RequestManagerRetriever.get().get(context);
    }

    <T, Z> ModelLoaderFactory<T, Z> getLoadProvider(Class<T> cls, Class<Z> cls2) {
        return this.providerRegistry.get(cls, cls2);
    }

    <R> ImageTarget<R> buildImageViewTarget(ImageView imageView, Class<R> cls) {
        return this.targetFactory.buildTarget(imageView, cls);
    }

    <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> cls, Class<R> cls2) {
        return this.transcoderTable.get(cls, cls2);
    }

    public void clearMemory() {
        Utils.assertMainThread();
        this.memoryCache.clearMemory();
        this.bitmapPool.clearMemory();
    }

    CenterCropTransform getCenterCrop() {
        return this.centerCrop;
    }

    FitCenterTransform getFitCenter() {
        return this.fitCenter;
    }

    public BitmapPool getBitmapPool() {
        return this.bitmapPool;
    }

    DecodeFormat getDecodeFormat() {
        return this.decodeFormat;
    }

    GifDrawableTransformation getCenterCropTransformation() {
        return this.centerCropTransformation;
    }

    GifDrawableTransformation getFitCenterTransformation() {
        return this.fitCenterTransformation;
    }

    LoadEngine getEngine() {
        return this.engine;
    }

    /**
     * The registry returns the factory it replaced for the same pair; that old factory is
     * released, so only the newest remains.
     */
    public <T, Y> void registerModelLoader(Class<T> cls, Class<Y> cls2, ProviderFactory<T, Y> factory) {
        ProviderFactory<?, ?> previous = this.loaderRegistry.register(cls, cls2, factory);
        if (previous != null) {
            previous.release();
        }
    }

    /**
     * Main thread only; forwards the same level first to the memory cache, then to the bitmap
     * pool.
     */
    public void trimMemory(int level) {
        Utils.assertMainThread();
        this.memoryCache.trimMemory(level);
        this.bitmapPool.trimMemory(level);
    }
}
