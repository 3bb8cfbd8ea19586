/*
 * Chooses and opens the screen for a news item. getTargetActivity maps the item's shareable flag,
 * type and subType to a fragment or host class, and getRequestCode maps the same fields to a theme
 * code. startWithBundle, which the other start methods reach, drops items whose shareable is 0 and
 * opens shareable-3 URLs in an outside viewer. Daily-verse items go to TerminalActivity.
 * Everything else goes to NewsDetailActivity, with the chosen class name and code put in the
 * "fragment" and "theme" extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvinex.news.NewsDetailActivity;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.news.R;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.detail.impl.DetailFragment;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NewsRouter {
    /**
     * Shared stateless instance through which all routing calls go.
     */
    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

    /**
     * Tracks the item's source ("unknown" for non-NewsItem types) on every call, startWithBundle
     * launches included. Shareable 2 returns DetailFragment. Otherwise the result follows type and
     * subType, e.g. type 1 with subType 5 gives NewsDetailPollFragment.
     */
    @NonNull
        public final Class<?> getTargetActivity(@NonNull Context context, @NonNull INewsItem newsItem) {
            Analytics2.Companion analytics2 = Analytics2.companion;
            String source;
            if(newsItem instanceof NewsItem)
                source = ((NewsItem)newsItem).source;
            else
                source = "unknown";
            Intrinsics.checkNotNullExpressionValue(source, "if (newsItem is NewsItem\u2026tem.source else \"unknown\"");
            analytics2.trackSource(context, source);

            if(newsItem.getShareable() == 2)
                return DetailFragment.class;
            int type = newsItem.getType();
            // The else belongs to the inner if, so type 103 returns DetailFragment. Any other type
            // except 2 is settled by the switch, whose default returns, and only type 2 falls
            // through to the media check below.
            if(type != 2)
                if(type != 103)
                    switch(newsItem.getSubType()) {
                    case 0:
                    case 2:
                    case 4:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 12:
                    case 13:
                    default:
                        return NewsDetailHost.class;

                    case 10:
                        return FullScreenDetailFragment.class;

                    case 5:
                        return NewsDetailPollFragment.class;

                    case 3:
                        // A side effect: a prayer-request item's title is overwritten with the
                        // localized string before the class is returned.
                        if(newsItem instanceof NewsItem)
                            ((NewsItem)newsItem).title = context.getString(R.string.prayer_request);
                        return CommunityFragment.class;

                    case 1:
                        return ArticleDetailFragment.class;

                    case 11:
                        return UgcPostDetailFragment.class;
                    }
            else
                    return DetailFragment.class;
            if(newsItem instanceof NewsItem) {
                NewsItem item = (NewsItem)newsItem;
                if(item.mediaList != null) {
                    Intrinsics.checkNotNullExpressionValue(item.mediaList, "newsItem.mediaList");
                    if(!item.mediaList.isEmpty()) {
                        String url = item.mediaList.get(0).url;
                        Intrinsics.checkNotNullExpressionValue(url, "url");
                        if(StringsKt.startsWith(url, "https://www.youtube.com", false) || StringsKt.startsWith(url, "http://www.youtube.com", false))
                            return YoutubeDetailFragment.class;
                    }
                }
            }
            return NewsDetailHost.class;
        }

    /**
     * Returns 0 where the target class is DetailFragment, full screen or UGC post, and 34
     * otherwise. For example, type 1 with subType 1 gives 34.
     */
    public final int getRequestCode(@NonNull INewsItem newsItem) {
            if(newsItem.getShareable() == 2)
                return 0;
            if(newsItem.getType() == 103)
                return 0;
            if(newsItem.getSubType() == 10)
                return 0;
            if(newsItem.getSubType() == 11)
                return 0;
            return 34;
        }

    public final void start(@NonNull Context context, @NonNull INewsItem newsItem) {
            startWithCode(context, newsItem, 0);
        }

    public final void startWithCode(@NonNull Context context, @NonNull INewsItem newsItem, int startWhat) {
            startWithBundle(context, newsItem, startWhat, null, "");
        }

    public final void startWithBundle(@NonNull Context c, @NonNull INewsItem newsItem, int startWhat, @Nullable Bundle bundle, @NonNull String from) {
            Bundle args;
            // Shareable 0 means the item is not opened at all.
            if(newsItem.getShareable() == 0)
                return;
            if(newsItem.getShareable() == 3) {
                // 0x10000000 is Android's new-task flag, which allows starting from a non-Activity
                // context.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(newsItem.getShareUrl()));
                intent.addFlags(0x10000000);
                c.startActivity(intent);
                return;
            }
            boolean news = newsItem instanceof NewsItem;
            if(news)
                args = BaseNewsFragment.createArguments((NewsItem)newsItem);
            else
                args = BaseNewsFragment.createArgumentsForId(newsItem.getNewsId());
            // The caller's bundle is merged last, so it overrides "go" and "from", and may add
            // "fragment" or "theme".
            args.putInt("go", startWhat);
            args.putString("from", from);
            if(bundle != null)
                args.putAll(bundle);
            // Далее from хранит имя фрагмента, а startWhat — тему
            Intent intent;
            if(news) {
                NewsItem item = (NewsItem)newsItem;
                // Subtypes 2 and 4 with a daily verse open TerminalActivity at the verse's chapter
                // and its verse plus one, unless the caller asked for the detail target. The
                // provider is also told of the verse with the original from value.
                if((item.subType == 2 || item.subType == 4) && item.dailyVerse != null && startWhat != GoTarget.DETAIL.getValue()) {
                    intent = new Intent(c, TerminalActivity.class);
                    args.putInt("squran.chapter", item.dailyVerse.chapter);
                    args.putInt("squran.verse", item.dailyVerse.verse + 1);
                    NewsProviderHolder.Companion.createProvider().verse(item.getNewsId(), from);
                    startWhat = 0;
                    from = "com.galvinex.solat.quran.ChapterFragment";
                } else {
                    intent = new Intent(c, NewsDetailActivity.class);
                    Class<?> targetClass = getTargetActivity(c, newsItem);
                    // From here on, from and startWhat no longer hold the caller's values, which
                    // survive only in args as "from" and "go".
                    from = targetClass.getName();
                    Intrinsics.checkNotNullExpressionValue(from, "getTarget(context, newsItem).name");
                    startWhat = getRequestCode(newsItem);
                }
            } else {
                intent = new Intent(c, NewsDetailActivity.class);
                from = getTargetActivity(c, newsItem).getName();
                Intrinsics.checkNotNullExpressionValue(from, "getTarget(context, newsItem).name");
                startWhat = getRequestCode(newsItem);
            }
            // A "fragment" or "theme" already in args, as startTarget supplies, is kept; the
            // computed value is used only when args lacks the key.
            if(!args.containsKey("fragment"))
                intent.putExtra("fragment", from);
            if(!args.containsKey("theme"))
                intent.putExtra("theme", startWhat);
            // setFlags replaces any earlier flags with the new-task flag alone.
            intent.setFlags(0x10000000);
            intent.putExtras(args);
            c.startActivity(intent);
        }

    public final void startFrom(@NonNull Context context, @NonNull INewsItem newsItem, @NonNull String from) {
            startWithBundle(context, newsItem, 0, null, from);
        }

    /**
     * The bundle's "fragment" and "theme" reach args, so cls and theme win over the values
     * getTargetActivity and getRequestCode compute.
     */
    public final void startTarget(@NonNull Context context, @NonNull Class<?> cls, @NonNull INewsItem newsItem, int theme) {
            Bundle bundle = new Bundle();
            bundle.putString("fragment", cls.getName());
            bundle.putInt("theme", theme);
            startWithBundle(context, newsItem, 0, bundle, "");
        }

    public final void openAuthor(@NonNull Context context, @NonNull AbstractUser abstractUser) {
            Bundle bundle = AuthorDetailFragment.Args.createArguments(abstractUser);
            Navigator.Companion navigator = Navigator.companion;
            // Uses 34, the same value getRequestCode returns in its default case.
            navigator.open(context, AuthorDetailFragment.class, 34, bundle);
        }
    }

}
