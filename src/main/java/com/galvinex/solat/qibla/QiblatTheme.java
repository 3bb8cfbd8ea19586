package com.galvinex.solat.qibla;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A compass theme: the base (dial) image and the pointer image. One theme is the selected one.
 */
@Table(name = "QiblatTheme")
public class QiblatTheme extends Model {

    @Column(name = "baseUrl")
    public String baseUrl;

    @Column(name = "pointerUrl")
    public String pointerUrl;

    @Column(name = "selected")
    public boolean selected;

    /**
     * Two themes are the same when both images are.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QiblatTheme)) {
            return false;
        }
        QiblatTheme other = (QiblatTheme) obj;
        return String.valueOf(baseUrl).equals(other.baseUrl) && String.valueOf(pointerUrl).equals(other.pointerUrl);
    }

    @Override
    public int hashCode() {
        return String.valueOf(baseUrl).hashCode();
    }
}
