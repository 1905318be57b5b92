package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

/**
 * A row of an info module detail list that stands for a sale page.
 */
public class SalePageResult extends MenuItemWithFragment {
    final InfoModuleCommonDetailDataItemList salePage;

    public SalePageResult(InfoModuleCommonDetailDataItemList salePage) {
        super("", 0, null, new Bundle());
        this.salePage = salePage;
    }
}
