// Stands in for TakePhoto 4.x model.TImage: one picked or taken image, its original and compressed file paths.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String originalPath;
    private String compressPath;
    private boolean compressed;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
        this.compressPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed file, or the original one while compression is off. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = true;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
