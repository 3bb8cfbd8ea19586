// Stands in for the multipicker library's ChosenImage (not served): one picked image;
// getOriginalPath is the picked file's path or content URI.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {
    private final String originalPath;

    public ChosenImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
