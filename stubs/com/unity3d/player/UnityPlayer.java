// Stand-in for the Unity engine (not here): logs each message to the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) { Log.d("Unity", gameObject + "." + methodName + "(" + message + ")"); }
}
