package com.dorvobex.pnet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

/** Defaults of the remote configuration: none is fetched in this build. */
public class RemoteConfig {
    public static final JSONObject defaults = new JSONObject();
    public static final Collection<String> ignoredTags = new ArrayList<>();
}
