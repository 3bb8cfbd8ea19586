package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Firebase Dynamic Links (FirebaseDynamicLinks), a plain stand-in: a long link is
 * built from its parts as the service documents it (https://PREFIX/?link=...&apn=...), and no
 * link-shortening service is reached, so asking for a short link fails and callers keep the long
 * one.
 */
public final class FirebaseLinks {
    private static final FirebaseLinks instance = new FirebaseLinks();

    public static FirebaseLinks getInstance() {
        return instance;
    }

    public Builder createDynamicLink() {
        return new Builder();
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private String androidParameters;
        private String iosParameters;
        private Uri longLink;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(String androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(String iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            String prefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            return new DynamicLink(Uri.parse(prefix + "/?link=" + Uri.encode(String.valueOf(link))
                    + "&" + androidParameters + "&" + iosParameters));
        }

        public ShortLinkTask buildShortDynamicLink() {
            return new ShortLinkTask(new IllegalStateException("no link service to shorten " + longLink));
        }
    }

    /** A built long link; a() is its address. */
    public static final class DynamicLink {
        private final Uri uri;

        DynamicLink(Uri uri) {
            this.uri = uri;
        }

        public Uri a() {
            return uri;
        }
    }

    /** The answer to a short-link request (a Task). */
    public static final class ShortLinkTask {
        private final ShortLinkResult result;
        private final Exception exception;

        ShortLinkTask(Exception exception) {
            this.result = null;
            this.exception = exception;
        }

        public boolean isSuccessful() {
            return exception == null;
        }

        public ShortLinkResult getResult() {
            return result;
        }

        public Exception getException() {
            return exception;
        }

        /** Calls the listener on the main thread. */
        public ShortLinkTask addOnCompleteListener(Activity activity, OnCompleteListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }

    public interface OnCompleteListener {
        void onComplete(ShortLinkTask task);
    }
}
