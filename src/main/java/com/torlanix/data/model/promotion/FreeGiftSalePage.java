/*
 * Holds a free gift sale page answer: its title, short description and images, nested under Data.
 */
package com.torlanix.data.model.promotion;

import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;

public class FreeGiftSalePage {
    public GiftData Data;

    public static class GiftData {
        public String Title;
        public String ShortDescription;
        public ArrayList<SalePageImage> ImageList;
    }
}
