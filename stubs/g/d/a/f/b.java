// Stand-in for the book-reader library's book model (obfuscated name g.d.a.f.b).
package g.d.a.f;

import android.content.Context;

import g.d.a.h.f_2;

public abstract class b {
    protected final Context context;
    protected f_2 settings;
    protected boolean flag;

    public b(Context context) {
        this.context = context;
    }

    /** The whole text of the book. */
    public abstract String b();

    /** The book's extra (title) text; not used by the reader view. */
    public abstract String e();

    /** Keeps the reader settings. */
    public void g(f_2 settings) {
        this.settings = settings;
    }

    /** Keeps the flag the caller passes. */
    public void h(boolean flag) {
        this.flag = flag;
    }
}
