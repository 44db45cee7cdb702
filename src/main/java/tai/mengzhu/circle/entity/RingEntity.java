/*
 * Plain in-memory record of a title, audiourl, singer, imgurl, duration string and the
 * isSetVisiable flag, with no persistence in this code. All five strings are kept non-null: the
 * full constructor and every string setter reject null, and the defaults substitute empty strings.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RingEntity {
    private String title;
    private String audiourl;
    private String singer;
    private String imgurl;
    /**
     * Duration is free text with no format check, and its default is an empty string.
     */
    private String duration;
    /**
     * Read by isSetVisiable() and written by setSetVisiable, and false by default.
     */
    private boolean isSetVisiable;

    public RingEntity() {
        // Mask 63 sets bits 1 through 32, so every argument defaults: five empty strings and
        // isSetVisiable false.
        this(null, null, null, null, null, false, 63, null);
    }

    public RingEntity(String title, String audiourl, String singer, String imgurl, String duration, boolean isSetVisiable) {
        // All checks run before any field is assigned, so a null argument stops construction
        // before anything is stored.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(audiourl, "audiourl");
        Intrinsics.checkNotNullParameter(singer, "singer");
        Intrinsics.checkNotNullParameter(imgurl, "imgurl");
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.title = title;
        this.audiourl = audiourl;
        this.singer = singer;
        this.imgurl = imgurl;
        this.duration = duration;
        this.isSetVisiable = isSetVisiable;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public RingEntity(String title, String audiourl, String singer, String imgurl, String duration, boolean isSetVisiable, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (1|4) replaces title and singer with "" and keeps the other four
        // arguments as passed.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : audiourl, (mask & 4) != 0 ? "" : singer, (mask & 8) != 0 ? "" : imgurl, (mask & 16) != 0 ? "" : duration, (mask & 32) != 0 ? false : isSetVisiable);
    }

    public final String getAudiourl() {
        return this.audiourl;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getImgurl() {
        return this.imgurl;
    }

    public final String getSinger() {
        return this.singer;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSetVisiable() {
        return this.isSetVisiable;
    }

    public final void setAudiourl(String audiourl) {
        Intrinsics.checkNotNullParameter(audiourl, "<set-?>");
        this.audiourl = audiourl;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setImgurl(String imgurl) {
        Intrinsics.checkNotNullParameter(imgurl, "<set-?>");
        this.imgurl = imgurl;
    }

    /**
     * This setter has no null check because a primitive boolean cannot be null.
     */
    public final void setSetVisiable(boolean isSetVisiable) {
        this.isSetVisiable = isSetVisiable;
    }

    public final void setSinger(String singer) {
        Intrinsics.checkNotNullParameter(singer, "<set-?>");
        this.singer = singer;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
