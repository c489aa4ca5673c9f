// Plain stand-in for the ad SDK's location type (the ad service can't be had here).
package com.bytedance.sdk.openadsdk;

public class TTLocation {
}
