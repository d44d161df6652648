/*
 * Launch screen that inflates its layout and at once starts MainUnityActivity. If an instance of
 * that activity already exists in the task, it is brought to the front instead of a new one being
 * stacked. It also holds a static reference to itself and offers a network check that treats any
 * lookup error as offline.
 */
package com.zalvetor.magic.merge;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    public  static MainActivity instance;
    public static final String TAG = Utility.LOG_TAG;

    public Button loadUnityButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only the first instance is stored; a later one leaves the field pointing at the earlier
        // activity until an onDestroy clears it.
        if(instance == null)
        {
            instance = this;
        }

        StartGame();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        catch (Exception e)
        {
            // Any exception from the connectivity lookup is reported as no connection instead of
            // being passed on.
            return false;
        }
    }

    private void StartGame() {
        LoadUnity();
    }

    private void LoadUnity() {
        Intent intent = new Intent(MainActivity.this, MainUnityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }


}
