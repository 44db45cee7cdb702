// Stand-in for the book-reader library's page-turning view (com.nurmemet.readbook.widget.NurReaderView).
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.graphics.Canvas;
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
    private String text;
    private a listener;
    /** Each page is a list of lines. Empty until the view has a size. */
    private final List<List<String>> pages = new ArrayList<>();
    private int current;

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
    }

    /** Keeps the book and shows its first page (pages are made now if the view has a size). */
    public void h(b book) {
        this.book = book;
        text = book.b();
        current = 0;
        if (getWidth() > 0 && getHeight() > 0) {
            makePages(getWidth(), getHeight());
        }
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
        float width = w - getPaddingLeft() - getPaddingRight();
        int linesPerPage = Math.max(1, (int) ((h - getPaddingTop() - getPaddingBottom()) / lineHeight()));
        List<String> lines = new ArrayList<>();
        for (String rest : text.split("\r?\n", -1)) {
            if (rest.isEmpty()) {
                lines.add("");
            }
            while (!rest.isEmpty()) {
                int n = paint.breakText(rest, true, width, null);
                // Robolectric's legacy graphics break nowhere (n = whole string) but measure 1 per
                // char: shrink n until the line fits.
                float used;
                while (n > 1 && (used = paint.measureText(rest, 0, n)) > width) {
                    n = (int) (n * width / used);
                }
                n = Math.max(1, n);
                lines.add(rest.substring(0, n));
                rest = rest.substring(n);
            }
        }
        pages.clear();
        for (int i = 0; i < lines.size(); i += linesPerPage) {
            pages.add(lines.subList(i, Math.min(lines.size(), i + linesPerPage)));
        }
        showPage(Math.min(current, pages.size() - 1));
    }

    private void showPage(int index) {
        current = index;
        invalidate();
        if (listener != null) {
            listener.c(current, pages.size(), (current + 1) / (float) pages.size());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getX() > getWidth() / 2f) {
                if (current < pages.size() - 1) {
                    showPage(current + 1);
                }
            } else if (current > 0) {
                showPage(current - 1);
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pages.isEmpty()) {
            return;
        }
        float y = getPaddingTop() - paint.ascent();
        for (String line : pages.get(current)) {
            canvas.drawText(line, getPaddingLeft(), y, paint);
            y += lineHeight();
        }
    }
}
