package com.galvinex.solat.common.quran;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.qk0;

@Table(name = "QuranTheme")
public final class QuranTheme
extends Model {

    /**
     * Unique column: each theme name is stored only once.
     */
    @Column(name = "theme", unique = true)
    private String theme = "";

    @Column(name = "preview")
    private String preview = "";

    public QuranTheme() {}

    public QuranTheme(String theme, String previewUrl) {
        qk0.d(theme, "theme");
        qk0.d(previewUrl, "preview");
        this.theme = theme;
        this.preview = previewUrl;
    }

    /**
     * Throws JSONException if "theme" or "preview" is absent.
     */
    public QuranTheme(JSONObject json) throws JSONException {
        qk0.d(json, "json");
        String string = json.getString("theme");
        qk0.c(string, "json.getString(\"theme\")");
        this.theme = string;
        string = json.getString("preview");
        qk0.c(string, "json.getString(\"preview\")");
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
        // Equality is by theme name only; a different preview still counts as the same theme.
        return qk0.a(((QuranTheme) object).theme, this.theme);
    }

    @Override
    public int hashCode() {
        return this.theme == null ? 0 : this.theme.hashCode();
    }
}
