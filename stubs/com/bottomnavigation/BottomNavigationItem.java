// Stand-in for BottomNavigation (com.bottomnavigation): BottomNavigationItem, one tab of a
// BottomNavigationBar: its title, its icon when selected and when not, and an optional badge.
package com.bottomnavigation;

import android.support.annotation.DrawableRes;

public class BottomNavigationItem {

    final int activeIconResource;
    final String title;
    int inactiveIconResource;
    BadgeItem badgeItem;

    public BottomNavigationItem(@DrawableRes int iconResource, String title) {
        this.activeIconResource = iconResource;
        this.title = title;
    }

    public BottomNavigationItem setInactiveIconResource(@DrawableRes int inactiveIconResource) {
        this.inactiveIconResource = inactiveIconResource;
        return this;
    }

    public BottomNavigationItem setBadgeItem(BadgeItem badgeItem) {
        this.badgeItem = badgeItem;
        return this;
    }
}
