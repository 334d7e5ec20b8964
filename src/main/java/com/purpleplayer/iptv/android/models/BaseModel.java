package com.purpleplayer.iptv.android.models;

import java.io.Serializable;

/** The common type of the items the lists show. */
public class BaseModel implements Serializable {
}
