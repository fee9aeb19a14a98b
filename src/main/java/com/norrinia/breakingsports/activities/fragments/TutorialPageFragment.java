/*
 * Inflates one tutorial page and fills its image and title from the fragment's arguments.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinia.breakingsports.R;

/**
 * One tutorial page: the "drawable" argument above the "title" argument.
 */
public class TutorialPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both arguments are read each time the view is created, so a page the pager rebuilds
        // shows the same content; "drawable" must be a drawable resource id, and the arguments
        // must have been set.
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        ((ImageView) view.findViewById(R.id.tutorial_image)).setImageResource(getArguments().getInt("drawable"));
        ((TextView) view.findViewById(R.id.tutorial_title)).setText(getArguments().getString("title"));
        return view;
    }
}
