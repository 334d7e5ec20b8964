/*
 * An unchecked exception with no message or cause, identified by type.
 */
package com.dorvobex.pnet;

public class dev_monitor$ParseException extends RuntimeException { public dev_monitor$ParseException() { super(); } }
