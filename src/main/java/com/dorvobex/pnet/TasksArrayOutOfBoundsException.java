/*
 * An unchecked exception with no message or cause, distinguished by type.
 */
package com.dorvobex.pnet;

public class TasksArrayOutOfBoundsException extends RuntimeException { public TasksArrayOutOfBoundsException() { super(); } }
