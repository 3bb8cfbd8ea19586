/*
 * Adapts a Google Mobile Ads native ad to the BannerAd interface. init builds an AdLoader, and
 * loadAd requests ads through it; each loaded ad replaces the held one and the listener is
 * notified, while failures and impressions are forwarded too. The text getters and render read the
 * held ad and fall back to empty strings. destroy drops the loader and the ad, so loadAd does
 * nothing until init runs again.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import galvinex.com.ads.R$id;
import galvinex.com.ads.R$layout;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleNativeAd implements BannerAd {
    /**
     * Set by init; render throws while it is still null, so init must come first.
     */
    private Context context;

    private AdLoader adLoader;

    private BannerAd.BannerAdListener listener;

    /**
     * The single ad read by the getters and render; null until a load succeeds and after destroy.
     */
    private NativeAd nativeAd;

    /**
     * The previous ad is destroyed only when it is a different object, so the same instance
     * delivered again is kept. The new ad is stored before the listener runs, so getters called
     * from onAdLoaded already see it.
     */
    private static final void onNativeAdLoaded(GoogleNativeAd googleNativeAd, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(googleNativeAd, "this$0");
        NativeAd previous = googleNativeAd.nativeAd;
        if (previous != null && previous != nativeAd) {
            previous.destroy();
        }
        googleNativeAd.nativeAd = nativeAd;
        BannerAd.BannerAdListener listener = googleNativeAd.listener;
        if (listener != null) {
            listener.onAdLoaded(googleNativeAd);
        }
    }

    @Override
    public void init(Context context, String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        this.context = context;
        final GoogleNativeAd googleNativeAd = this;
        adLoader = new AdLoader.Builder(context, id)
            .forNativeAd(ad -> onNativeAdLoaded(googleNativeAd, ad))
            .withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    BannerAd.BannerAdListener listener = GoogleNativeAd.this.getListener();
                    if (listener != null) {
                        listener.onAdLoaded(GoogleNativeAd.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Intrinsics.checkNotNullParameter(error, "p0");
                    super.onAdFailedToLoad(error);
                    BannerAd.BannerAdListener listener = GoogleNativeAd.this.getListener();
                    if (listener != null) {
                        listener.onAdFailed(
                            GoogleNativeAd.this,
                            error.getMessage()
                        );
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    BannerAd.BannerAdListener listener = GoogleNativeAd.this.getListener();
                    if (listener != null) {
                        listener.onAdImpression(GoogleNativeAd.this);
                    }
                }
            })
            .build();

    }

    @Override
    public void setListener(BannerAd.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getIconUrl() {
        // Follows the ad, its icon and the icon URI in turn; a missing link at any step yields an
        // empty string.
        NativeAd nativeAd = this.nativeAd;
        String it = null;
        if (nativeAd != null) {
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon != null) {
                Uri uri = icon.getUri();
                if (uri != null) {
                    it = uri.toString();
                }
            }
        }
        return it == null ? "" : it;
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public void destroy() {
        // With the loader cleared, later loadAd calls do nothing; the ad is cleared so the getters
        // return empty strings.
        this.adLoader = null;

        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }

        this.nativeAd = null;
    }

    @Override
    public void show() {
    }

    @Override
    public String getBody() {
        NativeAd nativeAd = this.nativeAd;
        String body = nativeAd != null ? nativeAd.getBody() : null;
        return body == null ? "" : body;
    }

    @Override
    public void render(ViewGroup parent) {
        NativeAd nativeAd = this.nativeAd;

        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        // Inflated without attaching, so the container can be cleared and this view added as its
        // only child.
        View view = LayoutInflater.from(context).inflate(R$layout.layout_ad_native, parent, false);
        // Asset views are registered and filled before setNativeAd binds the ad to them.
        NativeAdView nativeAdView = (NativeAdView) view.findViewById(R$id.nativeAdContainer);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R$id.feed_item_image));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R$id.feed_item_cta));
        TextView title = (TextView) nativeAdView.findViewById(R$id.feed_item_title);
        title.setText(getHeadline());
        nativeAdView.setHeadlineView(title);
        TextView desc = (TextView) nativeAdView.findViewById(R$id.feed_item_desc);
        desc.setText(getBody());
        nativeAdView.setBodyView(desc);
        ImageView icon = (ImageView) nativeAdView.findViewById(R$id.feed_item_icon);
        nativeAdView.setIconView(icon);
        // getIconUrl may be an empty string when the ad has no icon.
        ImageLoader2.getInstance().display(getIconUrl(), icon);
        nativeAdView.setAdChoicesView((AdChoicesView) nativeAdView.findViewById(R$id.ad_choice));
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first makes repeated render calls replace the earlier ad view instead of
        // stacking views.
        parent.removeAllViews();
        parent.addView(view);
    }

    @Override
    public String getCallToAction() {
        NativeAd nativeAd = this.nativeAd;
        String cta = nativeAd != null ? nativeAd.getCallToAction() : null;
        return cta == null ? "" : cta;
    }

    @Override
    public String getHeadline() {
        NativeAd nativeAd = this.nativeAd;
        String headline = nativeAd != null ? nativeAd.getHeadline() : null;
        return headline == null ? "" : headline;
    }

    public final BannerAd.BannerAdListener getListener() {
        return listener;
    }

    @Override
    public void loadAd() {
        // Each call sends a fresh default AdRequest; nothing happens before init or after destroy.
        if (this.adLoader != null) {
            this.adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
