/*
 * Draws a drawable symbol in an offscreen layer and, while loading, tints the part of it below a
 * level set by a percentage, keeping the accessibility description in step. update stores the
 * state and requests a redraw, and onDraw reads that state on the next pass.
 */
package com.prisanor.wayfarer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A custom view that draws the app symbol as a "liquid-level gauge" during page loading.
 * Calling {@link #update(int, boolean)} with the load progress fills the symbol from the
 * bottom up using {@code SRC_ATOP}, so the fill only appears where the symbol is drawn.
 * While not loading, the symbol is drawn plain and labelled "Page ready".
 */
public final class BeaconView extends View {

    final Drawable symbol;
    final Paint water = new Paint(Paint.ANTI_ALIAS_FLAG);
    final PorterDuffXfermode clip = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    /**
     * Read as a percentage in onDraw: 0 puts the fill line at the bottom edge and 100 at the top.
     */
    int progress = 100; // start "ready"
    boolean loading = false;

    public BeaconView(final Context context) {
        super(context);
        this.symbol = context.getDrawable(R.drawable.wayfarer_symbol);
        setContentDescription("Page ready");
    }

    public void update(final int percent, final boolean isLoading) {
        this.progress = percent;
        this.loading = isLoading;
        setContentDescription(isLoading ? "Page loading, " + percent + " percent" : "Page ready");
        // Schedules onDraw so the new level shows.
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Scale the drawable to roughly 76% of the view, centered.
        final int inset = Math.round(getWidth() * 0.12f);
        // The symbol alone fills this layer, so SRC_ATOP tints only its pixels and not whatever
        // lies behind the view; restoreToCount composites the layer back.
        final int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // The inset comes from the width but is applied on all four sides; for a width of 100 it
        // is 12, so the bounds run from 12 to 88.
        symbol.setBounds(inset, inset, getWidth() - inset, getHeight() - inset);
        symbol.draw(canvas);

        if (loading) {
            water.setColor(Color.argb(200, 0x41, 0xA9, 0xDD)); // translucent blue
            water.setXfermode(clip);
            // For a height of 200 and progress of 25, the level is 200 × 0.75 = 150, so the bottom
            // 50 pixels are filled.
            final float level = getHeight() * (1f - progress / 100f);
            canvas.drawRect(0, level, getWidth(), getHeight(), water);
            water.setXfermode(null);
        }
        canvas.restoreToCount(save);
    }
}
