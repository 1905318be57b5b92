/*
 * Read-only contract for a list entry: its title texts, link, image URL, description, numeric type
 * and label.
 */
package app.ui;

public interface ListItemInfo
{
    String getTitle();
    String getSubtitle();
    String getLink();
    String getImageUrl();
    String getDescription();

    int getType();
    String getLabel();
}
