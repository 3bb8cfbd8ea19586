/*
 * A stored ActiveAndroid row holding a theme name and a preview string. It can be built empty,
 * from two non-null strings, or from a JSON object with "theme" and "preview" keys. Equality and
 * hashing use only the theme, which matches the unique constraint on that column.
 */
package com.galvinex.solat.common.quran;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;


@Table(name = "QuranTheme")
public final class QuranTheme
extends Model {

    /**
     * Because the column is unique, two rows with the same theme name cannot both be stored.
     */
    @Column(name = "theme", unique = true)
    private String theme = "";

    @Column(name = "preview")
    private String preview = "";

    /**
     * The ORM uses this no-argument constructor when loading rows; until then both fields keep
     * their empty-string defaults.
     */
    public QuranTheme() {}

    public QuranTheme(String theme, String previewUrl) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(previewUrl, "preview");
        this.theme = theme;
        this.preview = previewUrl;
    }

    /**
     * getString throws JSONException when either key is absent, so the constructor never returns a
     * half-filled theme.
     */
    public QuranTheme(JSONObject json) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "json");
        String string = json.getString("theme");
        Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"theme\")");
        this.theme = string;
        string = json.getString("preview");
        Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"preview\")");
        this.preview = string;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final String getTheme() {
        return this.theme;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (!(object instanceof QuranTheme)) return false;
        // Two themes with the same name but different previews count as equal.
        return Intrinsics.areEqual(((QuranTheme) object).theme, this.theme);
    }

    @Override
    public int hashCode() {
        // The null check gives 0, which keeps hashCode consistent with equals.
        return this.theme == null ? 0 : this.theme.hashCode();
    }
}
