/*
 * Boots the app from its launcher entry and checks, section by section, that the home tab shows
 * the server's home page. It then draws the laid-out screen into a PNG.
 */
package com.melnotro.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher opens on the home tab with the stand-in's home page, and the first screen
 * is saved as target/first-screen.png (1080 x 1920).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ShopTestBase {

    @Test
    public void launcherOpensHomeTab() throws Exception {
        Activity activity = launch().get();
        assertTrue(activity instanceof MainActivity);
        // Index 0 is the home tab.
        assertEquals(0, ((MainActivity) activity).mCurrentSelectIndex);
        RecyclerView goods = activity.findViewById(R.id.recycler_sub);
        // Waits for the goods list to fill, then settles so the other home-page replies are
        // handled before the sections are counted.
        waitUntil(() -> goods.getAdapter().getItemCount() > 1);
        settle();
        // The expected counts and texts below follow the server's home page data.
        assertEquals(2, ((com.youth.banner.Banner) activity.findViewById(R.id.banner_home)).getRealCount());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycler_menu_home)).getAdapter().getItemCount());
        assertEquals("正品保障", ((TextView) activity.findViewById(R.id.tv_tag_one)).getText().toString());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_huodong)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_xianshi)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.goodsSpecialsRv)).getAdapter().getItemCount());
        // Lays out first, because the specials list creates its row views only once laid out; the
        // price could not be found before that.
        layout(activity);
        assertTrue(withText(activity.findViewById(R.id.goodsSpecialsRv), "¥25.00") != null);
        View root = activity.getWindow().getDecorView();
        // After layout the root is 1080 by 1920, so the bitmap matches the screen. Native graphics
        // mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/first-screen.png");
        // Creates target if it is missing; the path is relative to the working directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file shows that the PNG was written.
        assertTrue(out.length() > 0);
    }
}
