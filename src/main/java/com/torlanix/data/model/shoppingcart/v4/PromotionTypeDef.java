/*
 * Three promotion kinds; by ordinal, ReachQty is 0, TotalPrice 1 and TotalQty 2.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum PromotionTypeDef {
    ReachQty,
    TotalPrice,
    TotalQty
}
