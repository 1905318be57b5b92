package com.torlanix.data.model.salepage;

import java.util.ArrayList;

/** Sale pages selling well beside the one shown. */
public class SalePageHotList {
    public ArrayList<SalePageShort> data;
}
