// Stand-in for the MAR SDK: the params of a custom event.
package com.mar.sdk;

import java.util.LinkedHashMap;

public class SDKParams extends LinkedHashMap<String, String> {
}
