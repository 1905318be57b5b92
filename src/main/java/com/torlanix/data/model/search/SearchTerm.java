package com.torlanix.data.model.search;

/** A search word suggested for what was typed. */
public class SearchTerm {
    public String Term;
}
