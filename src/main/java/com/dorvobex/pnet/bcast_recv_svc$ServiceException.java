package com.dorvobex.pnet;

public class bcast_recv_svc$ServiceException extends RuntimeException {}
