// Stand-in for Google Play Games sign-in (a service).
package com.google.android.gms.games;

import android.app.Activity;

public class PlayGames {
    private static final GamesSignInClient client = new GamesSignInClient();

    public static GamesSignInClient getGamesSignInClient(Activity activity) { return client; }
}
