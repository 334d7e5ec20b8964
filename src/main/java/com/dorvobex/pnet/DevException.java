/*
 * Unchecked exception type with only a no-argument constructor, no message.
 */
package com.dorvobex.pnet;

public class DevException extends RuntimeException { public DevException() { super(); } }
