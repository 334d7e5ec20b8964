package com.dorvobex.pnet;

/** Stand-in for a hidden-string decoder: see StringCodec. */
public class pd_e1_u$1 extends StringCodec {}
