/*
 * Builds an AlertDialog from the contest and link given to newInstance, which keeps them in the
 * fragment arguments so they are still there when the dialog is recreated. Share sends the link as
 * plain text through a system chooser; OK only dismisses.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Contest;

/**
 * Thanks the user for entering a contest and offers to share the entry's link.
 */
public class ContestThankYouFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateDialog.
     */
    private static final String CONTEST = "contest";
    private static final String LINK = "link";

    public static ContestThankYouFragment newInstance(Contest contest, String link) {
        ContestThankYouFragment fragment = new ContestThankYouFragment();
        Bundle args = new Bundle();
        // The contest travels as a Serializable, so its fields must be serializable for the
        // arguments to be saved.
        args.putSerializable(CONTEST, contest);
        args.putString(LINK, link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the contest's headerLine1 names it, e.g. "You are entered in <headerLine1>."
        // followed by the link on its own line.
        Contest contest = (Contest) getArguments().getSerializable(CONTEST);
        final String link = getArguments().getString(LINK);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Thank you!")
                .setMessage("You are entered in " + contest.headerLine1 + ".\n\nShare your link:\n" + link)
                .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, link);
                        // createChooser shows the app picker each time instead of a remembered
                        // default, titled with share_using.
                        startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
                    }
                })
                .setNegativeButton(android.R.string.ok, null)
                .create();
    }
}
