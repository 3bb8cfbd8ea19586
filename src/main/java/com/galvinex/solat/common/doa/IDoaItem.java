package com.galvinex.solat.common.doa;

import com.galvinex.solat.common.entity.Favouritable;

import java.io.Serializable;

/**
 * A text that is read and played page by page: doas, prayers and verses. Lists of them travel in
 * fragment arguments, so they are Serializable.
 */
public abstract class IDoaItem extends Favouritable implements Serializable {

    public abstract String getArabic();

    public abstract String getRomaji();

    public abstract String getTranslate();

    public abstract String getShareUrl();

    public abstract String mp3Url();

    public abstract void setLang(int lang);

    public abstract int getIndex();
}
