/*
 * Inflates a single TextView as one pager page and sets its text from the string argument under
 * "label".
 */
package com.norrinia.breakingsports.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrinia.breakingsports.R;

/**
 * One page of a schedule's period pager: shows the period's "label" argument.
 */
public class SchedulePeriodPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a TextView, since the inflated root is cast to one;
        // attachToRoot is false so the pager can add it itself.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_schedule_period_page, container, false);
        view.setText(getArguments().getString("label"));
        return view;
    }
}
