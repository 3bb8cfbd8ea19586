/*
 * Searchable, serializable read-only view of a chapter: titles in several languages, chapter
 * number, start index, verse count, type and database id.
 */
package unnamed;

import com.galvinex.solat.common.entity.Searchable;

import java.io.Serializable;

public interface ChapterInfo extends Searchable, Serializable {
    public String getArabic();

    String getEnglish();

    String getIndonesian();

    String getMalay();

    String getTitle();

    int getChapter();

    int getStartIndex();

    int getTotalVerse();

    int getType();

    long getDbId();
}
