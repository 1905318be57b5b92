package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

/** One home ad: the layout template entry it shows and opens. */
public final class AdSlideData {
    public LayoutTemplateData content;

    public AdSlideData(LayoutTemplateData content) {
        this.content = content;
    }
}
