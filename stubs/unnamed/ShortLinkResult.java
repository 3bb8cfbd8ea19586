package unnamed;

import android.net.Uri;

/** Stands in for Firebase Dynamic Links' ShortDynamicLink: the short link made for a long one. */
public interface ShortLinkResult {
    Uri getShortLink();
}
