// Plain stand-in for the Unity engine's player activity: the engine and its scene can't run here, so
// this is a plain Activity that the game activity extends.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
