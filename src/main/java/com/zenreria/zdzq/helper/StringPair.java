package com.zenreria.zdzq.helper;

/**
 * Simple data holder class for a pair of strings
 */
class StringPair {
    /**
     * Plain mutable pair, and either field may be null.
     */
    public String first;
    public String second;

    public StringPair(String first, String second){
        this.first = first;
        this.second = second;
    }
}
