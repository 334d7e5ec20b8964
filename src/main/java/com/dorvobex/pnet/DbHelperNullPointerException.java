package com.dorvobex.pnet;

public class DbHelperNullPointerException extends RuntimeException { public DbHelperNullPointerException() { super(); } }
