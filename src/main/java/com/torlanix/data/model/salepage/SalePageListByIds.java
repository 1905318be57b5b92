/*
 * Wraps a list of SalePageShort items under data, null until assigned.
 */
package com.torlanix.data.model.salepage;

import java.util.ArrayList;

public class SalePageListByIds {
    public ArrayList<SalePageShort> data;
}
