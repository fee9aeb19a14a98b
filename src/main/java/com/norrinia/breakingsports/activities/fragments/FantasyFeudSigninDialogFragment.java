/*
 * Shows an AlertDialog built around an email and password layout and signs in to Fantasy Feud when
 * OK is tapped. signIn sends both fields with the device ANDROID_ID. If the raw response body
 * equals "true", ignoring case, the subscriptions are reloaded; any other body, or a request
 * failure, shows an error dialog.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.FantasyFeudSigninRequest;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.util.GeneralHelpers;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks for Fantasy Feud email and password. OK sends them with getAndroidId, and Cancel just
 * closes the dialog.
 */
public class FantasyFeudSigninDialogFragment extends DialogFragment {

    /**
     * This holds the built AlertDialog, which onCreateDialog returns as this fragment's dialog.
     */
    private AlertDialog dialog;

    private EditText emailField;

    private EditText passwordField;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_fantasyfeud_signin, null);
        emailField = (EditText)view.findViewById(R.id.email);
        passwordField = (EditText) view.findViewById(R.id.password);
        dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(R.string.import_fantasy_feud)
                .setMessage(R.string.connect_fantasyfeud_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // AlertDialog closes itself after this click, so signIn runs as the dialog
                        // goes away and its result arrives later.
                        signIn();
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        return dialog;
    }

    private void signIn() {
        FantasyFeudSigninRequest fantasyFeudSigninRequest = new FantasyFeudSigninRequest(emailField.getText().toString(), passwordField.getText().toString(), BreakingSportsApplication.instance().getAndroidId());
        // The context is captured before the async call, because once the dialog closes this
        // fragment may be detached and getActivity could return null inside the callbacks.
        final Context context = getActivity();
        BreakingSportsApplication.instance().getFantasyFeudService().signinToFantasyFeud(fantasyFeudSigninRequest, new ResponseCallback() {
            @Override
            public void success(Response response) {

                // Only a body of exactly "true", in any letter case, counts as success; a
                // successful HTTP response with any other body still shows the error dialog.
                if(GeneralHelpers.getRawResponse(response.getBody()).equalsIgnoreCase("true")) {
                    SubscriptionsManager.getInstance().loadSubscriptions();
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.import_fantasy_feud)
                                    .setMessage("Sorry there was an error signing into your Fantasy Feud account. Please make sure your email and password are correct and try again.")
                                    .setNegativeButton(android.R.string.ok, null)
                                    .show();

                }

            }

            @Override
            public void failure(RetrofitError error) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.import_fantasy_feud)
                        .setMessage("Sorry there was an error signing into your Fantasy Feud account. " + error.getLocalizedMessage())
                        .setNegativeButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
