package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapProcessor;

/**
 * Stands in for the photo-filters library's Filter (not served): a chain of BitmapProcessor
 * steps run in the order added over a mutable bitmap.
 */
public class Filter {
    private final List<BitmapProcessor> steps = new ArrayList<>();

    public void add(BitmapProcessor step) {
        steps.add(step);
    }

    public Bitmap process(Bitmap bitmap) {
        for (BitmapProcessor step : steps) {
            bitmap = step.process(bitmap);
        }
        return bitmap;
    }
}
