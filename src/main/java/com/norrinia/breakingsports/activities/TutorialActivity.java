package com.norrinia.breakingsports.activities;

import android.os.Bundle;

import com.norrinia.breakingsports.R;

/**
 * First-run onboarding: hosts TutorialFragment, which finishes this screen at its end.
 */
public class TutorialActivity extends BSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
    }
}
