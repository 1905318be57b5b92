package com.torlanix.event;

/**
 * Asks for the category tree dialog.
 */
public class ShowCategoryTreeEvent {
}
