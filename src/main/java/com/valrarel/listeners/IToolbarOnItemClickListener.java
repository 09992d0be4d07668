/*
 * Click callbacks for a toolbar's center parent, center, left and right items.
 */
package com.valrarel.listeners;

public interface IToolbarOnItemClickListener
{
    public void onTBarCenterParentClick();

    public void onTBarCenterItemClick();
    public void onTBarLeftItemClick();
    public void onTBarRightItemClick();
}
