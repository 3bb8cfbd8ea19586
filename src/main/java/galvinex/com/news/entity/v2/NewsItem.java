/*
 * A news-feed entry that ActiveAndroid stores in the NewsItem table through its @Column fields. It
 * is also passed between Android components whole, including the lists that have no column,
 * through the Parcel constructor and writeToParcel. Several values are derived rather than stored:
 * getItemType picks a feed layout from display, subType, type and the cover, getLikes and setLikes
 * switch to prayers for one sub type, and getPrice combines fees with bizState. save fills
 * coverUrl, the cached author and the verse columns before persisting, and create does the
 * reverse, building a DailyVerse from those columns. equals and hashCode go by the news id alone.
 */
package galvinex.com.news.entity.v2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import galvinex.com.news.R;
import galvinex.com.news.author.AuthorData;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.detail.comments.Comment;
import galvinex.com.news.detail.impl.polls.Poll;
import galvinex.com.news.entity.INewsItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatter;
import unnamed.TextHelper;
import unnamed.WalletApi;

@Table(name = "NewsItem")
public class NewsItem extends Model implements Parcelable, INewsItem, WalletApi.PostItem, WalletApi.PriceItem {

    /**
     * Stored as the newsId column; because equals and hashCode use only this value, two items with
     * the same id are equal even when every other field differs.
     */
    @Column(name = "newsId")
    public String id = "";

    @Column(name = "hasRead")
    public boolean hasRead = false;

    /**
     * getSource appends "_webview" to its key when this is 2.
     */
    @Column(name = "shareable")
    public int shareable = 1;

    @Column(name = "coverUrl")
    public String coverUrl;
    /**
     * @see #DISPLAY_CARD ..others
     */
    @Column(name = "display")
    public int display = DISPLAY_NORMAL;

    /**
     * Matched against NewsType constants; values of 10 or below count as normal news in
     * getItemType.
     */
    @Column(name = "type")
    public int type;
    @Column(name = "lang")
    public String lang = "";
    @Column(name = "authorId")
    public String authorId = "";
    @Column(name = "author")
    public String author = "";
    @Column(name = "authorPicture")
    public String authorPicture = "";
    /**
     * The three ugc fields have no column, so they are not stored; they travel only through the
     * parcel and are combined on demand by getUgc.
     */
    public String ugcId = "";
    public String ugc = "";
    public String ugcPicture = "";
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis when the publish time is
     * formatted.
     */
    @Column(name = "publishedAt")
    public long publishedAt = 0;
    @Column(name = "rank")
    public int rank;
    @Column(name = "title")
    public String title = "";
    @Column(name = "interestId")
    public String interestId = "";
    @Column(name = "interest")
    public String interest = "";
    @Column(name = "subType")
    public int subType = NewsType.SUB_TYPE_NONE;

    /**
     * Private so reads go through getLikes, which reports prayers instead for the DOA sub type.
     */
    @Column(name = "likes")
    private int likes = 0;

    // 短链
    @Column(name = "shareUrl")
    public String shareUrl = "";

    @Column(name = "ctr")
    public float ctr = 0;
    @Column(name = "comments")
    public int comments = 0;

    // 简讯的摘要
    @Column(name = "brief")
    public String brief = "";

    @Column(name = "followed")
    public boolean followed = false;
    // 每日一经的章节和节
    @Column(name = "chapter")
    public int chapter = 0;

    @Column(name = "verse")
    public int verse = 0;

    // 封面列表
    public List<MediaItem> mediaList = null;


    // 每日一经的文本
    @Column(name = "trans")
    public String trans;

    // 每日一经的阿语文本
    @Column(name = "arabic")
    public String arabic;

    /**
     * Not a column; filled from the AuthorData preference in that constructor and returned by
     * getProps.
     */
    public String uProps = "";

    /**
     * Fallback source for coverUrl when coverUrl is null, used by getHeadImg and save.
     */
    public MediaItem cover;
    /**
     * Copied into the chapter, verse, trans and arabic columns by save, and rebuilt from them by
     * create.
     */
    public DailyVerse dailyVerse;
    public boolean disableFollow = false;
    public List<AbstractUser> authors = null;
    public String authorPrefs = "";
    public String source = "";
    public int prayers = 0;
    public List<Poll> polls;
    public long endedAt = 0;
    public int shares = 0;
    public List<Comment> commentList;
    public String[] media;
    /**
     * Together with bizState this decides getPrice and shouldDisplayPrice.
     */
    public Fees fees = null;
    public int bizState = 0;
    public boolean contributable = false;
    /**
     * Starts empty; the Parcel constructor replaces it with the list it reads.
     */
    private List<NewsItem> highlights = new ArrayList<>();
    public int viewedCount = 0;

    /**
     * Cached author, rebuilt by getAuthor whenever its id no longer matches authorId, and always
     * rebuilt by save.
     */
    private AbstractUser authorObject = null;

    /**
     * Builds a new AbstractUser on every call; nothing is cached for the ugc user.
     */
    public AbstractUser getUgc() {
        return new AbstractUser(ugcId, ugc, ugcPicture);
    }

    /**
     * The followed flag is copied at build time, so a later change to followed shows in the cached
     * author only after it is rebuilt.
     */
    private void generateAuthor() {
        authorObject = new AbstractUser(authorId, author, authorPicture);
        authorObject.setFollowed(followed);
    }

    /**
     * When dailyVerse is null the four verse columns keep whatever values they already hold.
     */
    private void generateDailyVerse() {
        if (dailyVerse != null) {
            chapter = dailyVerse.chapter;
            verse = dailyVerse.verse;
            trans = dailyVerse.trans;
            arabic = dailyVerse.arabic;
        }
    }

    public NewsItem() {
        id = "";
    }

    /**
     * Parcel carries no field names, so every read here must match writeToParcel in type and
     * order; adding a field to one side only shifts every later read. Each list is allocated first
     * because readList appends into the list it is given.
     */
    protected NewsItem(Parcel in) {
        id = in.readString();
        hasRead = in.readByte() != 0;
        shareable = in.readInt();
        coverUrl = in.readString();
        display = in.readInt();
        type = in.readInt();
        lang = in.readString();
        authorId = in.readString();
        author = in.readString();
        authorPicture = in.readString();
        ugcId = in.readString();
        ugc = in.readString();
        ugcPicture = in.readString();
        publishedAt = in.readLong();
        rank = in.readInt();
        title = in.readString();
        interestId = in.readString();
        interest = in.readString();
        subType = in.readInt();
        likes = in.readInt();
        shareUrl = in.readString();
        ctr = in.readFloat();
        comments = in.readInt();
        brief = in.readString();
        followed = in.readByte() != 0;
        chapter = in.readInt();
        verse = in.readInt();
        trans = in.readString();
        arabic = in.readString();
        mediaList = new ArrayList<>();
        in.readList(mediaList, MediaItem.class.getClassLoader());
        cover = (MediaItem) in.readSerializable();
        dailyVerse = (DailyVerse) in.readSerializable();
        uProps = in.readString();
        disableFollow = in.readByte() != 0;
        authors = new ArrayList<>();
        in.readList(authors, AbstractUser.class.getClassLoader());
        authorPrefs = in.readString();
        source = in.readString();
        prayers = in.readInt();
        polls = new ArrayList<>();
        in.readList(polls, Poll.class.getClassLoader());
        endedAt = in.readLong();
        shares = in.readInt();
        commentList = new ArrayList<>();
        in.readList(commentList, Comment.class.getClassLoader());
        media = in.createStringArray();
        fees = (Fees) in.readSerializable();
        bizState = in.readInt();
        contributable = in.readByte() != 0;
        // Nested items are rebuilt through this class's own CREATOR, so highlights and related
        // polls unparcel recursively.
        highlights = in.createTypedArrayList(CREATOR);
        viewedCount = in.readInt();
        relatedPolls = in.createTypedArrayList(CREATOR);
        // readSerializable returns the cached author as a separate copy rather than a shared
        // reference.
        authorObject = (AbstractUser) in.readSerializable();
    }

    /**
     * No fees gives 0, and bizState 1 also gives 0; otherwise the fee price is returned. For
     * example, with a fee price of 300, bizState 1 returns 0 and bizState 0 returns 300.
     */
    @Override
    public int getPrice() {
        if (fees != null) {
            if (bizState == 1) {
                return 0;
            }
            return fees.getPrice();
        }
        return 0;
    }

    /**
     * True only when fees exist and bizState is 0; with fees and bizState 2 this is false, yet
     * getPrice still returns the fee price.
     */
    public boolean shouldDisplayPrice() {
        return fees != null && bizState == 0;
    }

    /**
     * The write order here defines the layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (hasRead ? 1 : 0));
        dest.writeInt(shareable);
        dest.writeString(coverUrl);
        dest.writeInt(display);
        dest.writeInt(type);
        dest.writeString(lang);
        dest.writeString(authorId);
        dest.writeString(author);
        dest.writeString(authorPicture);
        dest.writeString(ugcId);
        dest.writeString(ugc);
        dest.writeString(ugcPicture);
        dest.writeLong(publishedAt);
        dest.writeInt(rank);
        dest.writeString(title);
        dest.writeString(interestId);
        dest.writeString(interest);
        dest.writeInt(subType);
        dest.writeInt(likes);
        dest.writeString(shareUrl);
        dest.writeFloat(ctr);
        dest.writeInt(comments);
        dest.writeString(brief);
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeInt(chapter);
        dest.writeInt(verse);
        dest.writeString(trans);
        dest.writeString(arabic);
        // writeList on the lists writes each element by its own type, while cover, dailyVerse,
        // fees and authorObject go through Java serialization.
        dest.writeList(mediaList);
        dest.writeSerializable(cover);
        dest.writeSerializable(dailyVerse);
        dest.writeString(uProps);
        dest.writeByte((byte) (disableFollow ? 1 : 0));
        dest.writeList(authors);
        dest.writeString(authorPrefs);
        dest.writeString(source);
        dest.writeInt(prayers);
        dest.writeList(polls);
        dest.writeLong(endedAt);
        dest.writeInt(shares);
        dest.writeList(commentList);
        dest.writeStringArray(media);
        dest.writeSerializable(fees);
        dest.writeInt(bizState);
        dest.writeByte((byte) (contributable ? 1 : 0));
        // Written as typed lists so the Parcel constructor can read them with CREATOR.
        dest.writeTypedList(highlights);
        dest.writeInt(viewedCount);
        dest.writeTypedList(relatedPolls);
        dest.writeSerializable(authorObject);
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android looks this field up by name to rebuild items.
     */
    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    /**
     * Starts empty; the Parcel constructor overwrites it with the list read from the parcel.
     */
    private List<NewsItem> relatedPolls = new ArrayList<>();

    public List<NewsItem> getRelatedPolls() {
        return relatedPolls;
    }
    /**
     * Appends without checking for duplicates.
     */
    public void addRelatedPolls(NewsItem poll) {
        relatedPolls.add(poll);
    }

    /**
     * type, subType and the layout codes returned by getItemType share this constant space.
     */
    public static final class NewsType {
        public static final int NEWS_TYPE_COMMON = 1;
        // Youtube类型新闻
        public static final int NEWS_TYPE_YOUTUBE = 2;
        public static final int NEWS_TYPE_AUDIO = 3;
        public static final int NEWS_TYPE_VIDEO = 4;
        // 直播
        public static final int NEWS_TYPE_LIVE = 6;
        //高亮类型的新闻
        public static final int NEWS_TYPE_HIGHLIGHT = 61;
        // 广告
        public static final int NEWS_TYPE_AD = 50;
        public static final int SUB_TYPE_NONE = 0;
        public static final int SUB_TYPE_POSTCARD = 1;
        public static final int SUB_TYPE_DAILY_VERSE = 2;
        public static final int SUB_TYPE_DAILY_VERSE_NEW = 4;
        public static final int SUB_TYPE_DOA = 3;
        public static final int SUB_TYPE_TOPIC = 10;
        public static final int SUB_TYPE_POSTS = 11;
        public static final int SUB_TYPE_POLL = 5;
        public static final int DAILY_VERSE = 106;
        public static final int DOA = 107;
        public static final int POLL = 108;


        public static final int NEWS_TYPE_NOTIFICATION_APP = 100;
        public static final int NEWS_TYPE_AUTHOR = 100;
        public static final int NEWS_TYPE_NO_IMG = 101;
        public static final int NEWS_TYPE_HEADLINE = 102;
        public static final int NEWS_TYPE_WEB = 103;
        public static final int NEWS_TYPE_LARGE_IMG = 104;
        public static final int NEWS_TYPE_CARD = 105;

        public static final int TYPE_RECOMMEND = 11;

        /**
         * Any value of 10 or less counts, including 0 and negatives, so TYPE_RECOMMEND (11), the
         * highlight type (61) and the layout codes from 100 up are excluded.
         */
        public static boolean isNormalNewsType(int type) {
            return type <= 10;
        }
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * YouTube and plain video both count as video; live and audio do not.
     */
    public boolean isVideo() {
        return type == NewsType.NEWS_TYPE_YOUTUBE || type == NewsType.NEWS_TYPE_VIDEO;
    }

    @Override
    public String getNewsId() {
        return id;
    }

    /**
     * Compares ids only, which keeps it consistent with hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof NewsItem)
            return this.getNewsId().equals(((NewsItem) o).getNewsId());
        return false;
    }

    @Override
    public int hashCode() {
        return this.getNewsId().hashCode();
    }

    @Override
    public String toString() {
        return "NewsItem: " + this.getNewsId() + ", " + this.getTitle() + ", " + this.getType();
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Fills coverUrl from cover on first use and stores the result. Once it is set to "" it is no
     * longer null, so a cover assigned later is not picked up here.
     */
    @Override
    public String getHeadImg() {
        if (coverUrl == null) {
            coverUrl = cover == null ? "" : cover.url;
        }
        return coverUrl != null ? coverUrl : "";
    }

    @Override
    public String getProps() {
        return uProps;
    }

    @Override
    public void setComments(int count) {
        comments = count;
    }

    @Override
    public int getComments() {
        return comments;
    }

    /**
     * For the DOA sub type the count goes to prayers and likes is left alone, mirroring getLikes.
     */
    @Override
    public void setLikes(int count) {
        if (subType == NewsType.SUB_TYPE_DOA) {
            prayers = count;
        } else {
            likes = count;
        }
    }

    @Override
    public int getLikes() {
        return subType == NewsType.SUB_TYPE_DOA ? prayers : likes;
    }

    @Override
    public int getShareable() {
        return shareable;
    }

    /**
     * Display values 5, 6 and 7.
     */
    public boolean isAdvertising() {
        return this.display == DISPLAY_CARD || this.display == DISPLAY_CARD_WITH_TITLE ||
                display == DISPLAY_SHARE_ONLY;
    }

    /**
     * The inclusive range 4 to 7, so it covers DISPLAY_PINNED plus every advertising display
     * value.
     */
    public boolean isPinnedType() {
        return this.display >= DISPLAY_PINNED
                && this.display <= DISPLAY_CARD_WITH_TITLE;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Values 1 to 7 describe how the item is shown; 11 to 15 record where it was opened from and
     * drive getSource.
     */
    public static final int DISPLAY_NORMAL              = 1;
    public static final int DISPLAY_SUGGEST             = 2;
    public static final int DISPLAY_VERIFIED            = 3;
    public static final int DISPLAY_PINNED              = 4;
    public static final int DISPLAY_CARD                = 5;
    public static final int DISPLAY_SHARE_ONLY          = 6;
    public static final int DISPLAY_CARD_WITH_TITLE     = 7;
    public static final int DISPLAY_FROM_PUSH           = 11;
    public static final int DISPLAY_FROM_RECOMMEND      = 12;
    public static final int DISPLAY_FROM_NOTIFICATION   = 13;
    public static final int DISPLAY_FROM_COMMENT        = 14;
    public static final int DISPLAY_FROM_LINK           = 15;

    /**
     * 时间格式化的展示。
     * @param context 上下文
     * @return 格式化为 1分钟前 XXX
     */
    private String getPublishDisplayTime(Context context) {
        // The threshold is 604,800,000 ms, which fits in an int. Anything at least a week old
        // shows the fixed "1 week ago" text, so a thirty-day-old item reads the same as an
        // eight-day-old one.
        long timeDiff = System.currentTimeMillis() - publishedAt;
        if (timeDiff >= 7 * 24 * 3600000) {
            return "1 "
                    + context.getString(R.string.time_week) + " "
                    + context.getString(R.string.time_ago);
        } else {
            return DateFormatter.format(context, publishedAt);
        }
    }

    /**
     * Normal and verified items show their publish time, suggested items show the recommend label,
     * and every other display value shows an empty string.
     */
    public String getDisplayTestString(Context context) {
        switch (display) {
            case DISPLAY_NORMAL:
            case DISPLAY_VERIFIED:
                return getPublishDisplayTime(context);
            case DISPLAY_SUGGEST:
                return context.getString(R.string.recommend);
            default:
                return "";
        }
    }

    @Override
    public String getUserName() {
        return author;
    }

    @Override
    public String getUserProfile() {
        return authorPicture;
    }

    /**
     * Uses the first media entry's url when media exists, otherwise falls back to shareUrl.
     */
    public String getVideoUrl() {
        if (mediaList != null && !mediaList.isEmpty()) {
            return mediaList.get(0).url;
        }
        return shareUrl;
    }

    /**
     * Rebuilds only when there is no cache or the cached id differs from authorId; a changed name
     * or picture under the same id keeps the old object.
     */
    @Override
    public AbstractUser getAuthor() {
        if (authorObject == null) {
            generateAuthor();
        } else if (!TextHelper.isEqual(authorObject.getId(), authorId)) {
            generateAuthor();
        }
        return authorObject;
    }

    /**
     * Builds a DailyVerse only when both chapter and verse are positive; otherwise dailyVerse
     * keeps its previous value.
     */
    public void create() {
        if (verse > 0 && chapter > 0) {
            dailyVerse = new DailyVerse();
            dailyVerse.chapter = chapter;
            dailyVerse.verse = verse;
            dailyVerse.trans = trans;
            dailyVerse.arabic = arabic;
        }
    }

    /**
     * 创建问题推荐类的Item。
     * @param aud 作者实体
     */
    public NewsItem(AuthorData aud) {
		// With a null argument the item keeps its defaults, including type 0 instead of
		// TYPE_RECOMMEND.
		if (aud == null)
			return;
        authors = aud.getAuthors();
        if (aud.getUPref() != null) {
            uProps = aud.getUPref().getValue();
        }
		type = NewsType.TYPE_RECOMMEND;
    }

    /**
     * Copies only id, title, type, subType and authorId; every other field starts at its default.
     */
    public NewsItem(NewsItem item) {
        this.id = item.id;
        this.title = item.title;
        this.type = item.type;
        this.subType = item.subType;
        this.authorId = item.authorId;
    }

    public NewsItem(String id) {
        this.id = id;
    }

    /**
     * Derives coverUrl, the author and the verse columns before the superclass writes the row, so
     * stored columns reflect the transient objects.
     */
    @Override
    public Long save() {
        if (coverUrl == null) {
            coverUrl = cover == null ? "" : cover.url;
        }
        generateAuthor();
        generateDailyVerse();
        return super.save();
    }

    /**
     * Sets the flag in memory only; it reaches the database only through a later save.
     */
    public void read() {
        this.hasRead = true;
    }

    /**
     * @return 用于统计的字段
     */
    public String getSource() {
        // An explicit source wins; otherwise a key is built from display. For example, display 11
        // with shareable 2 gives "push_followed_post_webview", and display 1 gives "not_set".
        if (TextHelper.isEmpty(source)) {
            String key;
            switch (display) {
                case DISPLAY_FROM_PUSH:
                    key = "push_followed_post";
                    break;
                case DISPLAY_FROM_RECOMMEND:
                    key = "push_suggested_post";
                    break;
                case DISPLAY_FROM_NOTIFICATION:
                    key = "notification_comment";
                    break;
                case DISPLAY_FROM_COMMENT:
                    key = "push_comment";
                    break;
                case DISPLAY_FROM_LINK:
                    key = "link";
                    break;
                default:
                    key = "not_set";
                    break;
            }
            if (shareable == 2) {
                key += "_webview";
            }
            return key;
        } else {
            return source;
        }
    }

    /**
     * 添加高亮
     * @param item 高亮做成NewsItem形式
     */
    public void addHighlight(NewsItem item) {
        // Tags the added item so that its getSource reports "highlight"; this overwrites any
        // source it already had.
        item.source = "highlight";
        highlights.add(item);
    }

    public List<NewsItem> getHighlights() {
        return highlights;
    }

    /**
     * @return 当前类型是高亮或者是非正文类型则不显示高亮
     */
    public boolean shouldNotDisplayAsHighlight() {
        // Advertising and pinned displays, plus the verse, poll, topic and DOA sub types, are
        // excluded. SUB_TYPE_DAILY_VERSE_NEW is not among them.
        return  isAdvertising()
                || isPinnedType()
                || subType == NewsType.SUB_TYPE_DAILY_VERSE
                || subType == NewsType.SUB_TYPE_POLL
                || subType == NewsType.SUB_TYPE_TOPIC
                || subType == NewsType.SUB_TYPE_DOA;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares its lists and nested objects; this
     * returns null if cloning is refused.
     */
    @Override
    public NewsItem clone() {
        try {
            return (NewsItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Card displays win first and give 105; then verse, DOA and poll sub types give 106, 107 and
     * 108. For example, type 1 with no cover image gives 101, while type 61 with no image stays 61
     * because it is above 10.
     */
    @Override
    public int getItemType() {
        if (display == NewsItem.DISPLAY_CARD || display == NewsItem.DISPLAY_CARD_WITH_TITLE) {
            return NewsType.NEWS_TYPE_CARD;
        }
        switch (subType) {
            case NewsItem.NewsType.SUB_TYPE_DAILY_VERSE:
                return NewsItem.NewsType.DAILY_VERSE;
            case NewsType.SUB_TYPE_DOA:
                return NewsItem.NewsType.DOA;
            case NewsType.SUB_TYPE_POLL:
                return NewsItem.NewsType.POLL;
        }
        if (NewsType.isNormalNewsType(getType())
                && TextHelper.isEmpty(getHeadImg()))
            return NewsType.NEWS_TYPE_NO_IMG;
        return getType();
    }

    /**
     * Copies the counters from another instance; polls is assigned by reference, so both items
     * then share one list.
     */
    public void updateStatus(NewsItem post) {
        likes = post.likes;
        prayers = post.prayers;
        comments = post.comments;
        shares = post.shares;
        polls = post.polls;
    }
}
