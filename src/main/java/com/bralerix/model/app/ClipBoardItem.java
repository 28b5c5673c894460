/*
 * Clipboard clips that sort by pin state and then by time; isValid rejects null or empty content.
 */
package com.bralerix.model.app;

import android.text.TextUtils;

/** A clip of the keyboard's clipboard history; pinned clips sort first, then the newest. */
public class ClipBoardItem implements Comparable<ClipBoardItem> {
    private String content;
    private long timestamp;
    private boolean top;

    public ClipBoardItem(String content, long timestamp) {
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(content);
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        if (top != other.top) {
            return top ? -1 : 1;
        }
        // The arguments are swapped to put the newest first: timestamps 200 and 100 give
        // Long.compare(100, 200) = -1, so the clip at 200 comes first. A pinned clip beats an
        // unpinned one regardless of time.
        return Long.compare(other.timestamp, timestamp);
    }
}
