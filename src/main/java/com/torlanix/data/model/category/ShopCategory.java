package com.torlanix.data.model.category;

public class ShopCategory {
    public int ShopCategory_Id;
}
