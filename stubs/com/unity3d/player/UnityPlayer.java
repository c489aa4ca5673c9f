// Plain stand-in for the Unity engine's player: with no scene to deliver to, a message for Unity is
// logged with its GameObject and method, so a run can see what Unity would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
