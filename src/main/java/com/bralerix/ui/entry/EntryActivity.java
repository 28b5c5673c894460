package com.bralerix.ui.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bl.SplashActivity;

/** The app's entry from the keyboard: opens the app through its launcher with the same extras (MORE_APPS, ...). */
public class EntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class).putExtras(getIntent()));
        finish();
    }
}
