// Stands in for the multipicker library's ImagePicker (not served): a picker of images from a
// fragment (see BaseRequest).
package com.kbeanie.multipicker.api;

import androidx.fragment.app.Fragment;

import unnamed.BaseRequest;

public class ImagePicker extends BaseRequest {
    public ImagePicker(Fragment fragment) {
        super(fragment);
    }
}
