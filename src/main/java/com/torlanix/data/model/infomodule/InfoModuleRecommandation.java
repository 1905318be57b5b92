package com.torlanix.data.model.infomodule;

import java.util.List;

/**
 * The recommended info modules of a shop.
 */
public class InfoModuleRecommandation {

    private List<InfoModuleData> Data;

    public InfoModuleRecommandation() {
    }

    public List<InfoModuleData> getData() {
        return Data;
    }
}
