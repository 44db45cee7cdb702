// Stand-in for the media picker library's result.
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final List<MediaItem> items;

    PickMediaResult(List<MediaItem> items) {
        this.items = items;
    }

    /** True when at least one item was picked. */
    public boolean isPicked() {
        return !items.isEmpty();
    }

    /** The picked items, in order; empty when nothing was picked. */
    public List<MediaItem> getResultData() {
        return items;
    }
}
