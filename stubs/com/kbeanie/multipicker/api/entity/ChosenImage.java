// Stands in for the multipicker library's ChosenImage (not served): one picked image; g() is the
// obfuscated getOriginalPath, the picked file's path or content URI.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {
    private final String originalPath;

    public ChosenImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String g() {
        return originalPath;
    }
}
