/*
 * Unchecked exception type with only a no-argument constructor, no message.
 */
package com.dorvobex.pnet;

public class BatteryIOException extends RuntimeException { public BatteryIOException() { super(); } }
