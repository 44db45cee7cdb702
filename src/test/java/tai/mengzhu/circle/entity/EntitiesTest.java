package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MusicModel goes through a Parcel; the default constructors fill the defaults. */
@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {

    private static MusicModel roundTrip(MusicModel model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MusicModel copy = MusicModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void musicSurvivesAParcelWithOrWithoutId() {
        MusicModel model = new MusicModel();
        model.setId(7L);
        model.setName("歌");
        model.setMusic("m.mp3");
        model.setCover("c.jpg");
        MusicModel copy = roundTrip(model);
        assertEquals(Long.valueOf(7), copy.getId());
        assertEquals("歌", copy.getName());
        assertEquals("m.mp3", copy.getMusic());
        assertEquals("c.jpg", copy.getCover());
        model.setId(null);
        copy = roundTrip(model);
        assertNull(copy.getId());
        assertEquals("c.jpg", copy.getCover());
    }

    @Test
    public void defaultConstructorsUseEmptyValues() {
        DocumentModel document = new DocumentModel();
        assertEquals("", document.getTitle());
        assertEquals("", document.getPath());
        assertEquals(0, document.getType());
        RingEntity ring = new RingEntity();
        assertEquals("", ring.getTitle());
        assertEquals("", ring.getDuration());
        assertFalse(ring.isSetVisiable());
    }
}
