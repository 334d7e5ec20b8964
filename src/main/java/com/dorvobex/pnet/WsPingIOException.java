/*
 * An unchecked exception type with only an empty constructor, nothing more.
 */
package com.dorvobex.pnet;

public class WsPingIOException extends RuntimeException { public WsPingIOException() { super(); } }
