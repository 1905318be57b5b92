/*
 * Sets accessibility content descriptions on tab bars and views by joining a fixed prefix to an
 * index. One static flag, set through enableCategoryOffset, is shared by every call and shifts
 * sale page category indices down by one.
 */
package app.ui;

import android.view.View;

/**
 * 用於處理給Accessibility Service的content description相關設定
 */
public final class AccessibilityLabels {

    private static boolean categoryOffsetEnabled = false;

    public static void setMainTabDescriptions(TabNavigationBar tabNavigationBar, int start) {
        // Labels tabs 0 through start - 1, so a start of 0 or less labels no tab.
        for (int i = 0; i < start; i++) {
            tabNavigationBar.setContentDescription(i,
                "main_tab" + i);
        }
    }

    public static void setSidebarCategoryDescription(View v, int position) {
        v.setContentDescription(
            "sidebar_category" + position);
    }

    public static void setDescription(View v, String description) {
        v.setContentDescription(description);
    }

    public static void setCategorySalePageDescription(View v, int position) {
        if (categoryOffsetEnabled) {
            // With the offset on, position 3 is labelled category_salepage2.
            position = position - 1;
        }

        v.setContentDescription("category_salepage" + position);
    }

    public static void enableCategoryOffset(boolean enabled) {
        categoryOffsetEnabled = enabled;
    }

}
