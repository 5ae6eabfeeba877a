/*
 * Draws a 3x3 grid of dots and records a pattern from touch. The cell under each point is found
 * from the view's thirds, and a cell joins only when the finger is near its centre and the cell
 * isn't used yet. Lifting the finger reports the pattern. pattern holds the order, used holds a
 * per-cell flag, and clearPattern resets both together. onDraw joins consecutive cells with lines
 * and colours the used dots.
 */
package com.norlafen.lockapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 3x3 pattern lock. A drawn pattern is given to the listener as its cells and as a string of
 * their numbers, 1 to 9 row by row ("1235" is the top row then the centre).
 */
public class MaterialLockView extends View {

    public static class Cell {
        public final int row, column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /** Callers override only the calls they need. */
    public abstract static class OnPatternListener {
        public void onPatternStart() {
        }

        public void onPatternDetected(List<Cell> pattern, String simplePattern) {
        }

        public void onPatternComplete(List<Cell> pattern, String simplePattern) {
        }
    }

    private final List<Cell> pattern = new ArrayList<>();
    /**
     * Indexed row*3+column, from 0 to 8, so a cell can never be added twice in one pattern.
     */
    private final boolean[] used = new boolean[9];
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.parseColor("#FF4081"));
        line.setStrokeWidth(12);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        pattern.clear();
        Arrays.fill(used, false);
        invalidate();
    }

    private float centre(int i, int size) {
        // Gives the centre of the i-th third. For size 300, i of 0, 1 and 2 gives 50, 150 and 250.
        return size * (2 * i + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped to 0..2 so touches at or past an edge still map to a cell. For example, x equal
        // to the width computes 3 and becomes column 2.
        int column = Math.min(2, Math.max(0, (int) (event.getX() * 3 / getWidth())));
        int row = Math.min(2, Math.max(0, (int) (event.getY() * 3 / getHeight())));
        // "Near" means within an eighth of the shorter side from the cell centre, for example 37.5
        // px in a 300 px view. A swipe through a cell's corner therefore doesn't pick it.
        boolean near = Math.hypot(event.getX() - centre(column, getWidth()), event.getY() - centre(row, getHeight()))
                < Math.min(getWidth(), getHeight()) / 8f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts a fresh pattern and discards the previous one.
                clearPattern();
                if (listener != null) listener.onPatternStart();
                // fall through: the first cell is the one touched
            case MotionEvent.ACTION_MOVE:
                if (near && !used[row * 3 + column]) {
                    used[row * 3 + column] = true;
                    pattern.add(new Cell(row, column));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                StringBuilder simple = new StringBuilder();
                // Each cell's number is row*3+column+1, so cell (1,2) gives 6.
                for (Cell c : pattern) simple.append(c.row * 3 + c.column + 1);
                // A copy is handed out, so the listener keeps its list after the next touch clears
                // pattern.
                List<Cell> cells = new ArrayList<>(pattern);
                // A touch that hit no dot reports nothing. Otherwise both calls get the same list
                // and string, detected first.
                if (listener != null && !cells.isEmpty()) {
                    listener.onPatternDetected(cells, simple.toString());
                    listener.onPatternComplete(cells, simple.toString());
                }
                return true;
        }
        // Other actions, such as cancel, go to View's default handling and leave the pattern as it
        // is.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centre(a.column, getWidth()), centre(a.row, getHeight()),
                    centre(b.column, getWidth()), centre(b.row, getHeight()), line);
        }
        // The dot radius is a sixteenth of the shorter side, half the reach used for hit-testing.
        float radius = Math.min(getWidth(), getHeight()) / 16f;
        for (int i = 0; i < 9; i++) {
            dot.setColor(used[i] ? line.getColor() : Color.GRAY);
            // i%3 is the column and i/3 the row, matching the index used in used.
            canvas.drawCircle(centre(i % 3, getWidth()), centre(i / 3, getHeight()), radius, dot);
        }
    }
}
