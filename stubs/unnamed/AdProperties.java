package unnamed;

/**
 * Stands in for the ad module's ad types (galvinex.com.news.ads, not part of this build; ads are
 * not rebuilt): the numbers of the nine ad slots that AdIdProvider maps to remote unit ids.
 */
public final class AdProperties {

    public static final Ids ids = new Ids();

    private AdProperties() {
    }

    /** The slot of the interstitial shown before a poll vote counts. */
    public static int interstitialPlacement() {
        return ids.slot1();
    }

    public static final Types types = new Types();

    /** The slot of the ad rows in the news feed. */
    public static int newsListAd() {
        return ids.slot3();
    }

    /** The slot of the ad on a post's detail page. */
    public static int detailAdUnit() {
        return ids.slot2();
    }

    /** The banner types an ad slot shows. */
    public static final class Types {
        public int defaultType() { return ids.slot2(); }
        public int secondaryType() { return ids.slot4(); }
        public int tertiaryType() { return ids.slot5(); }
    }

    public static final class Ids {
        public Integer slot1() { return 1; }
        public Integer slot2() { return 2; }
        public Integer slot3() { return 3; }
        public Integer slot4() { return 4; }
        public Integer slot5() { return 5; }
        public Integer slot6() { return 6; }
        public Integer slot7() { return 7; }
        public Integer slot8() { return 8; }
        public Integer slot9() { return 9; }
    }
}
