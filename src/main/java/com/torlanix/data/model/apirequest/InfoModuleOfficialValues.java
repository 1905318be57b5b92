package com.torlanix.data.model.apirequest;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;

/**
 * Request values for the official info modules of a shop.
 */
public class InfoModuleOfficialValues {

    public ArrayList<InfoModuleClientOfficial> infoModuleClients;
    public int shopId;
}
