package com.torlanix.event;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * The head picture of a sale page list was tapped; it opens its layout template's target.
 */
public class SalePageHeadClickEvent {
    private final LayoutTemplateData layoutTemplateData;

    public SalePageHeadClickEvent(LayoutTemplateData layoutTemplateData) {
        this.layoutTemplateData = layoutTemplateData;
    }

    public LayoutTemplateData getLayoutTemplateData() {
        return layoutTemplateData;
    }
}
