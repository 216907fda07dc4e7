// Stands in for MagicIndicator's IPagerTitleView (own code written from the callers, not recalled from the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator strip (a View). The navigator tells it whether it is the selected
 * one, and while the pager scrolls, how far it has come in (enter) or gone out (leave), 0 to 1.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
