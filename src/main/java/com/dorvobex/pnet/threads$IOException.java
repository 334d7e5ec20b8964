/*
 * An unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package com.dorvobex.pnet;

public class threads$IOException extends RuntimeException { public threads$IOException() { super(); } }
