package com.dorvobex.pnet;

/**
 * Stand-in for the part's hidden-string decoders, which are not rebuilt and never decoded.
 * Each text form returns a stable token made from its arguments (the prefix, '#', the number);
 * the no-argument seed forms return 1. The other decoders take these forms from this class.
 */
public class StringCodec {
    public static int split() { return 1; }

    public static int concat() { return 1; }

    public static String split(int n, String prefix) { return prefix + "#" + n; }

    public static String concat(String prefix, int n) { return prefix + "#" + n; }
}
