/*
 * Nineteen slot names as enum constants; reordering them changes each constant's ordinal.
 */
package app.ui;

public enum SpotSlot {
    SpBanner,
    SpThemeAAd,
    SpThemeAPd,
    SpThemeBAd,
    SpThemeBPd,
    SpThemeCAd,
    SpThemeCPd,
    SpThemeDAd,
    SpThemeDPd,
    SpHotSpotAAd,
    SpHotSpotAText,
    SpHotSpotBAd,
    SpHotSpotBText,
    SpHotSpotEAd,
    SpHotSpotEText,
    SpHotSpotFAd,
    SpHotSpotFText,
    SpBlogOfficial,
    SpRcmdCatOfficial
}
