package com.dorvobex.pnet;

public class BcastArrayOutOfBoundsException extends RuntimeException { public BcastArrayOutOfBoundsException() { super(); }}
