/*
 * Shows the about screen from its layout and reports each pause and resume to ApplicationLoader,
 * which keeps the single foreground flag shared by every activity in this document.
 */
package com.ellara.dilkidhadakan.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellara.onlinehindisms.R;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLoader.markPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLoader.markResumed();
    }
}
