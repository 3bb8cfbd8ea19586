/*
 * Shows a MediaItem's url in a WebView built in code, with no layout. The item comes from the
 * "media" argument, which must be set before the view is created, because loading starts right
 * then.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import galvinex.com.news.entity.v2.MediaItem;

/**
 * A media page that shows an embedded page (media type 4) from its url.
 */
public class EmbeddedMediaFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        MediaItem media = (MediaItem) getArguments().getSerializable("media");
        webView.loadUrl(media.url);
        return webView;
    }
}
