/*
 * Creates Typeface objects from font resources, downloadable font requests or named families. The
 * platform-specific work goes to one TypefaceLoader, chosen by SDK level when the class loads.
 * Typefaces built from resources go into an LRU cache keyed by resource package, id and style,
 * which getCachedTypeface reads back. A font family result is resolved through a named installed
 * family, a font request or the chosen loader, and the optional FontCallback is told whether it
 * succeeded or failed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

@SuppressLint("NewApi")
public class FontTypefaceLoader {
    private static TypefaceLoader fontProvider;
    private static final LruCache<String, Typeface> typefaceCache;

    static {
        // The first matching branch wins. API 24 uses its loader only when TypefaceLoaderApi24
        // reports support; otherwise Lollipop and later fall to the API 21 loader, and older
        // releases get the base TypefaceLoader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fontProvider = new TypefaceLoaderApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fontProvider = new TypefaceLoaderApi28();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fontProvider = new TypefaceLoaderApi26();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && TypefaceLoaderApi24.isSupported()) {
            fontProvider = new TypefaceLoaderApi24();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fontProvider = new TypefaceLoaderApi21();
        } else {
            fontProvider = new TypefaceLoader();
        }
        typefaceCache = new LruCache<>(16);
    }

    public static Typeface createWithFallback(Context context, Typeface typeface, int style) {
        Typeface fallbackTypeface = null;
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // The legacy loader path is tried only before Lollipop. On newer releases, or when that
        // path returns null, the platform Typeface.create applies the style.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            fallbackTypeface = createFromLegacyFallback(context, typeface, style);
        }
        return fallbackTypeface != null
                ? fallbackTypeface
                : Typeface.create(typeface, style);
    }

    public static Typeface createFromFontInfo(Context context,
                                              CancellationSignal cancellationSignal,
                                              FontRequests.FontInfo[] fonts,
                                              int style) {
        return fontProvider.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    public static Typeface createFromFontFamilyResult(Context context,
                                                      FontFamilyResults.FontFamilyResult result,
                                                      Resources resources,
                                                      int id,
                                                      int style,
                                                      FontResources.FontCallback fontCallback,
                                                      Handler handler,
                                                      boolean isRequestFromLayoutInflator) {
        Typeface typeface;
        if (result instanceof FontFamilyResults.FontFamilyResultSuccess) {
            FontFamilyResults.FontFamilyResultSuccess familyResultSuccess = (FontFamilyResults.FontFamilyResultSuccess) result;

            // An installed family that matches the requested name is preferred. It is returned
            // immediately and, unlike the other paths, is not added to the cache.
            Typeface familyTypeface = createFromFamilyName(familyResultSuccess.getFamilyName());
            if (familyTypeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccess(familyTypeface, handler);
                }
                return familyTypeface;
            }

            // For a layout inflater request, fetch strategy 0 means blocking; for any other
            // caller, the call blocks only when there is no callback to receive an asynchronous
            // result. For example, an inflater request with strategy 1 and a callback does not
            // block.
            boolean isBlocking = isRequestFromLayoutInflator
                    ? familyResultSuccess.getFetchStrategy() == 0 : fontCallback == null;
            // Only inflater requests pass the result's timeout; other callers pass -1.
            int timeout = isRequestFromLayoutInflator
                    ? familyResultSuccess.getTimeout() : -1;
            Handler newHandler = FontResources.FontCallback.getHandler(handler);
            ResultCallbackAdapter adapter = new ResultCallbackAdapter(fontCallback);
            typeface = FontRequests.requestFont(context, familyResultSuccess.getRequest(), style,
                    isBlocking, timeout, newHandler, adapter);
        } else {
            // Any result that is not the success type is treated as a resource result, and this
            // cast throws ClassCastException for any other subtype.
            FontFamilyResults.FontFamilyResourceResult resourceResult =
                    (FontFamilyResults.FontFamilyResourceResult) result;
            typeface = fontProvider.createFromFontFamilyResult(context, resourceResult, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccess(typeface, handler);
                } else {
                    // When the loader returns a null typeface, the callback receives failure code
                    // -3.
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
        }

        // Both branches cache a non-null result under the resource key, so a later
        // getCachedTypeface call with the same resources, id and style returns it.
        if (typeface != null) {
            typefaceCache.put(createResourceCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }


    public static Typeface createFromResourcesFamily(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = fontProvider.createFromResourcesFamily(context, resources, id, path, style);
        if (typeface != null) {
            String key = createResourceCacheKey(resources, id, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    /**
     * The key has the form package-id-style. For example, package "app", id 42 and style 1 give
     * "app-42-1".
     */
    private static String createResourceCacheKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface getCachedTypeface(Resources resources, int id, int style) {
        return typefaceCache.get(createResourceCacheKey(resources, id, style));
    }

    private static Typeface createFromLegacyFallback(Context context,
                                                     Typeface typeface,
                                                     int style) {
        TypefaceLoader loader = fontProvider;
        FontFamilyResults.FontFamilyResourceResult familyResult = loader.findFontInfo(typeface);
        if (familyResult == null) {
            return null;
        }
        return loader.createFromFontFamilyResult(context, familyResult, context.getResources(), style);
    }

    private static Typeface createFromFamilyName(String name) {
        if (name != null && !name.isEmpty()) {
            Typeface typeface = Typeface.create(name, Typeface.NORMAL);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            // A result equal to the default normal face counts as no match. So null names, empty
            // names and names that resolve to the default face all return null.
            if (typeface != null && !typeface.equals(defaultTypeface)) {
                return typeface;
            }
        }
        return null;
    }

    /**
     * Forwards font request results to the FontCallback. With a null callback, both outcomes do
     * nothing.
     */
    public static class ResultCallbackAdapter extends FontRequests.ResultCallback {
        private FontResources.FontCallback callback;

        public ResultCallbackAdapter(FontResources.FontCallback callback) {
            this.callback = callback;
        }


        @Override
        public void onFailed(int i) {
            if (callback != null) {
                callback.onFontRetrievalFailed(i);
            }
        }

        @Override
        public void onSuccess(Typeface typeface) {
            if (callback != null) {
                callback.onFontRetrieved(typeface);
            }
        }
    }
}
