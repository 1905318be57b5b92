package com.torlanix.data.model.infomodule;

/**
 * One official info module.
 */
public class InfoModuleItemOfficial {
}
