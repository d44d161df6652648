// Stand-in for the Unity engine's activity (no engine here).
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
