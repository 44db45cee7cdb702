// Stand-in for the book-reader library's page-change listener (obfuscated name g.d.a.g.a).
package g.d.a.g;

public interface a {
    /** Called for each page shown: 0-based page index, page count, (current + 1) / total. */
    void c(int current, int total, float readingProgress);
}
