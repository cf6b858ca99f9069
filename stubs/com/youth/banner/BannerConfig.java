// Stand-in for Banner 1.4 (com.youth.banner): BannerConfig, the places of a Banner's page indicator.
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
