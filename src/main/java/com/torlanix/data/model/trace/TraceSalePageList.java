package com.torlanix.data.model.trace;

import java.util.ArrayList;

/**
 * The member's traced sale pages.
 */
public class TraceSalePageList {

    public ArrayList<TraceSalePage> data;
}
