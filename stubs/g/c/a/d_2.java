// Stand-in for the permission library's result callback (obfuscated name g.c.a.d_2).
package g.c.a;

import java.util.List;

public interface d_2 {
    /** Some permissions are denied; never is true when none of them can be asked for again. */
    void a(List<String> deniedList, boolean isNeverAskWithDenied);

    /** Some permissions are granted; all is true when every requested one is granted. */
    void b(List<String> grantedList, boolean isNeverAskAll);
}
