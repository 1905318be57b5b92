/*
 * Adapts an InfoModuleData to InfoModuleItem by reading its public fields on each call, so later
 * changes to the wrapped data show through; nothing is copied or checked for null.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleData;

/** A recommended entry as a list row. */
final class InfoModuleDataItem implements InfoModuleItem {
    private final InfoModuleData data;

    InfoModuleDataItem(InfoModuleData data) {
        this.data = data;
    }

    @Override
    public int getId() {
        return this.data.Id;
    }

    @Override
    public String getType() {
        return this.data.Type;
    }

    @Override
    public String getTitle() {
        return this.data.Title;
    }

    @Override
    public String getSubtitle() {
        return this.data.Subtitle;
    }

    @Override
    public String getImageUrl() {
        return this.data.ImageUrl;
    }
}
