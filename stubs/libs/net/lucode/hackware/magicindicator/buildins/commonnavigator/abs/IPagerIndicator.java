// Stands in for MagicIndicator's IPagerIndicator (own code written from the callers, not recalled from the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the titles of a CommonNavigator strip (a View laid over the titles).
 */
public interface IPagerIndicator {

    /**
     * Bounds of each title, in the indicator's own coordinates; given again after each layout.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    /**
     * The strip is at title position, moved positionOffset (0 to 1) of the way to the next one.
     */
    void onPageScrolled(int position, float positionOffset);
}
