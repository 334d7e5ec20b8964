package com.dorvobex.pnet;

/** Stand-in for a hidden-string decoder: see StringCodec. */
public class pd$3 extends StringCodec {}
