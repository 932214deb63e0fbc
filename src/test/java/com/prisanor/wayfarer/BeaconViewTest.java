/*
 * Robolectric tests start MainActivity, take its BeaconView out of the content frame, and check
 * the view's accessibility label and its drawn pixels. The start and draw helpers are shared by
 * every test: draw lays the view out at 100 by 200 and paints it into a fresh bitmap, so the pixel
 * coordinates in the tests refer to that size.
 */
package com.prisanor.wayfarer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeaconViewTest {

    static final int SYMBOL = 0xFFE65100; // wayfarer_symbol.png's orange

    static BeaconView start() {
        // The view is the first child of the content frame because onCreate sets it as the whole
        // content.
        return (BeaconView) ((ViewGroup) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
    }

    static Bitmap draw(final BeaconView view) {
        view.layout(0, 0, 100, 200);
        final Bitmap bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void startShowsTheSymbolLabelledPageReady() {
        final BeaconView view = start();
        assertEquals("Page ready", view.getContentDescription());
        assertEquals(SYMBOL, draw(view).getPixel(50, 100));
    }

    @Test
    public void updateKeepsTheLabelInStep() {
        final BeaconView view = start();
        view.update(25, true);
        assertEquals("Page loading, 25 percent", view.getContentDescription());
        view.update(40, false);
        assertEquals("Page ready", view.getContentDescription());
    }

    @Test
    public void onDrawTintsTheSymbolBelowTheLevelWhileLoading() {
        final BeaconView view = start();
        view.update(25, true); // the level is row 150
        final Bitmap loading = draw(view);
        // Row 170 is below the level, so blue outweighs red there. Row 140 is above it and keeps
        // the plain orange, and row 195 stays transparent.
        assertTrue(Color.blue(loading.getPixel(50, 170)) > Color.red(loading.getPixel(50, 170)));
        assertEquals(SYMBOL, loading.getPixel(50, 140));
        assertEquals(Color.TRANSPARENT, loading.getPixel(50, 195));
        // Passing false drops the tint, so row 170 returns to plain orange even though the
        // percentage is unchanged.
        view.update(25, false);
        assertEquals(SYMBOL, draw(view).getPixel(50, 170));
    }
}
