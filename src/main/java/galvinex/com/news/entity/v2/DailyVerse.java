package galvinex.com.news.entity.v2;

import java.io.Serializable;

/**
 * The verse of a daily-verse post: chapter, verse, translation and Arabic text.
 */
public class DailyVerse implements Serializable {
    public int chapter;
    public int verse;
    public String trans;
    public String arabic;
}
