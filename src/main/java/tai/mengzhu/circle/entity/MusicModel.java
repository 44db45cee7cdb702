/*
 * Music entry with a nullable id, name, music and cover, persistable through LitePal and passable
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must change together.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class MusicModel extends LitePalSupport implements Parcelable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    private Long id;
    private String name;
    private String music;
    private String cover;


    public MusicModel() {

    }

    public MusicModel(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue tags the id with its type, so a null id reads back as null, and any value
        // that is not a Long also becomes null instead of failing the cast.
        Object readValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.id = (Long) (!(readValue instanceof Long) ? null : readValue);
        this.name = parcel.readString();
        this.music = parcel.readString();
        this.cover = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCover() {
        return this.cover;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getMusic() {
        return this.music;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMusic(String music) {
        this.music = music;
    }

    public final void setName(String name) {
        this.name = name;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue is used instead of writeLong because id may be null.
        parcel.writeValue(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.music);
        parcel.writeString(this.cover);
    }

    public static final class CREATOR implements Parcelable.Creator<MusicModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public MusicModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MusicModel(parcel);
        }

        @Override
        public MusicModel[] newArray(int size) {
            return new MusicModel[size];
        }
    }
}
