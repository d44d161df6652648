// Stand-in for Google Play Games sign-in (a service): the player accepts.
package com.google.android.gms.games;

public class GamesSignInClient {
    private boolean authenticated;

    public boolean signIn() {
        authenticated = true;
        return true;
    }
    public boolean isAuthenticated() { return authenticated; }
    public void signOut() { authenticated = false; }
}
