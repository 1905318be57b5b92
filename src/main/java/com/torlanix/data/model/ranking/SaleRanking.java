/*
 * Holds the ranking answer: a list of short sale pages in data.
 */
package com.torlanix.data.model.ranking;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public class SaleRanking {
    public ArrayList<SalePageShort> data;
}
