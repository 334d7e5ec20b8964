/*
 * An unchecked exception carrying no message or cause; only its type differs.
 */
package com.dorvobex.pnet;

public class MuxException extends RuntimeException { public MuxException() { super(); } }
