// Stand-in for the media picker library's request parameters.
package com.quexin.pickmedialib;

public class PickMediaParams {
    private boolean image;
    private int maxCount = 1;

    public PickMediaParams() {
    }

    /** Limits the picker to images. */
    public void image() {
        image = true;
    }

    /** Most items to pick; more than 1 allows picking several. */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    boolean isImage() {
        return image;
    }

    int getMaxCount() {
        return maxCount;
    }
}
