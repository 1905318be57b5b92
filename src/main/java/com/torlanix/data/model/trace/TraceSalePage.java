package com.torlanix.data.model.trace;

/**
 * One traced sale page.
 */
public class TraceSalePage {

    public String Title;
}
