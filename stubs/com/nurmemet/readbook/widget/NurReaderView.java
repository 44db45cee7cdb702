// Stand-in for the book-reader library's page-turning view (com.nurmemet.readbook.widget.NurReaderView).
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import g.d.a.f.b;
import g.d.a.g.a;

/**
 * Shows a book's text one page at a time. Pages are made once the view has a size; a tap on the
 * right half shows the next page, on the left half the previous one.
 */
public class NurReaderView extends View {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private b book;
    private String text = "";
    private a listener;
    /** Each page is a list of lines. Empty until the view has a size. */
    private final List<List<String>> pages = new ArrayList<>();
    private int current;

    public NurReaderView(Context context) {
        this(context, null);
    }

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        setClickable(true);
    }

    /** Keeps the book and shows its first page (pages are made now if the view has a size). */
    public void h(b book) {
        this.book = book;
        String s = book == null ? null : book.b();
        text = s == null ? "" : s.replace("\r\n", "\n").replace('\r', '\n');
        current = 0;
        pages.clear();
        if (getWidth() > 0 && getHeight() > 0) {
            makePages(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setmPageChangeListeners(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (book != null && w > 0 && h > 0) {
            makePages(w, h);
        }
    }

    private float lineHeight() {
        float spacing = paint.getFontSpacing();
        return spacing > 0 ? spacing : paint.getTextSize() * 1.3f;
    }

    /** Splits the text into lines that fit the width, then into pages that fit the height. */
    private void makePages(int w, int h) {
        float width = Math.max(1, w - getPaddingLeft() - getPaddingRight());
        int height = h - getPaddingTop() - getPaddingBottom();
        int linesPerPage = Math.max(1, (int) (height / lineHeight()));

        List<String> lines = new ArrayList<>();
        char[] chars = text.toCharArray();
        int start = 0;
        while (start <= chars.length) {
            int end = start;
            while (end < chars.length && chars[end] != '\n') {
                end++;
            }
            breakParagraph(chars, start, end, width, lines);
            start = end + 1;
        }

        pages.clear();
        for (int i = 0; i < lines.size(); i += linesPerPage) {
            pages.add(new ArrayList<>(lines.subList(i, Math.min(lines.size(), i + linesPerPage))));
        }
        if (pages.isEmpty()) {
            pages.add(new ArrayList<String>());
        }
        current = Math.min(current, pages.size() - 1);
        showPage(current);
    }

    /** Adds the lines of chars[start, end) that fit width; an empty paragraph is one empty line. */
    private void breakParagraph(char[] chars, int start, int end, float width, List<String> lines) {
        if (start >= end) {
            lines.add("");
            return;
        }
        int pos = start;
        while (pos < end) {
            int n = fitCount(chars, pos, end - pos, width);
            int lineEnd = pos + n;
            if (lineEnd < end && chars[lineEnd] != ' ') {
                // Prefer breaking after the last space in the line, if any.
                for (int k = lineEnd - 1; k > pos; k--) {
                    if (chars[k] == ' ') {
                        lineEnd = k + 1;
                        break;
                    }
                }
            }
            int last = lineEnd;
            while (last > pos && chars[last - 1] == ' ') {
                last--;
            }
            lines.add(new String(chars, pos, last - pos));
            pos = lineEnd;
            while (pos < end && pos > start && chars[pos] == ' ') {
                pos++;
            }
        }
    }

    /** How many chars from pos fit in width: at least one, never splitting a surrogate pair. */
    private int fitCount(char[] chars, int pos, int count, float width) {
        int n = Math.min(count, paint.breakText(chars, pos, count, width, null));
        if (n <= 0 || paint.measureText(chars, pos, n) > width) {
            // breakText gave no usable answer: search with measureText instead.
            int lo = 0;
            int hi = n > 0 ? n : count;
            while (lo < hi) {
                int mid = (lo + hi + 1) >>> 1;
                if (paint.measureText(chars, pos, mid) <= width) {
                    lo = mid;
                } else {
                    hi = mid - 1;
                }
            }
            n = lo;
        }
        n = Math.max(1, n);
        if (n < count && Character.isHighSurrogate(chars[pos + n - 1])) {
            n = n > 1 ? n - 1 : 2;
        }
        return n;
    }

    private void showPage(int index) {
        current = index;
        invalidate();
        if (listener != null) {
            int total = pages.size();
            listener.c(current, total, (current + 1) / (float) total);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() > getWidth() / 2f) {
                    if (current < pages.size() - 1) {
                        showPage(current + 1);
                    }
                } else if (current > 0) {
                    showPage(current - 1);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pages.isEmpty()) {
            return;
        }
        float lineHeight = lineHeight();
        float ascent = -paint.ascent();
        float y = getPaddingTop() + (ascent > 0 ? ascent : paint.getTextSize());
        for (String line : pages.get(current)) {
            canvas.drawText(line, getPaddingLeft(), y, paint);
            y += lineHeight;
        }
    }
}
