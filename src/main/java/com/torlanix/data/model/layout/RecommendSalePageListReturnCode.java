/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.torlanix.data.model.layout;

public class RecommendSalePageListReturnCode {
}
