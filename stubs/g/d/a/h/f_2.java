// Stand-in for the book-reader library's reader settings holder (obfuscated name g.d.a.h.f).
package g.d.a.h;

import android.content.Context;

public class f_2 {
    protected final Context context;

    public f_2(Context context) {
        this.context = context;
    }
}
