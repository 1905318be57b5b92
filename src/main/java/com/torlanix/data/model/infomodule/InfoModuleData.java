package com.torlanix.data.model.infomodule;

/**
 * One recommended info module entry.
 */
public class InfoModuleData {
}
