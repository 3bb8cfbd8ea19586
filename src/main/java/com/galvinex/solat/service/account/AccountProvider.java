package com.galvinex.solat.service.account;

import android.net.Uri;

import com.activeandroid.content.ContentProvider;

/**
 * Empty subclass: all content operations come from the ActiveAndroid base provider.
 */
public class AccountProvider extends ContentProvider {
    // authority is the symbolic name for this provider
    private static final String AUTHORITY = "com.galvinex.solat.account.provide";

    // content URI built from the authority and the "data" path
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/data");
}
