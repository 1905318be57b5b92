package com.torlanix.data.model.infomodule;

/**
 * One recommended info module entry.
 */
public class InfoModuleData {
    public int Id;
    public String Type;
    public String Title;
    public String Subtitle;
    public String ImageUrl;
}
