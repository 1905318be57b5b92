package com.torlanix.data.model.search;

import java.util.ArrayList;

/** The words the shop's customers search for most. */
public class ShopHotKeywordList {
    public String ReturnCode;
    public ArrayList<String> Data;
}
