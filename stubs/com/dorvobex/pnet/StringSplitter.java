package com.dorvobex.pnet;

/** Stand-in for a hidden-string decoder: see StringCodec. */
public class StringSplitter extends StringCodec {}
