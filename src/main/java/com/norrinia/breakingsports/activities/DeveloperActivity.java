/*
 * Top-level screen that shows the developer options layout under a fixed title and adds nothing
 * else.
 */
package com.norrinia.breakingsports.activities;

import android.os.Bundle;

import com.norrinia.breakingsports.R;

public class DeveloperActivity extends TopLevelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        setTitle("Developer Options");
    }
}
