package com.torlanix.data.model.layout;

import java.util.ArrayList;

/**
 * One home layout template module: its entries (ad pictures and where they lead).
 */
public class LayoutTemplateCodeAndData {
    public ArrayList<LayoutTemplateData> Data;
}
