/*
 * Shows a dialog that loads the subscription providers from the backend into a list and routes a
 * tap by provider type. onViewCreated wires the views and starts loadProviders. Its callback
 * either fills the adapter or shows a message, and on failure turns that message into a retry
 * control. onProviderClick logs the choice, opens the next step and then dismisses this dialog.
 * onCreateDialog drops the window's own title.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.adapters.SubscriptionProvidersAdapter;
import com.norrinia.breakingsports.api.models.Provider;
import com.norrinia.breakingsports.api.models.SubscriptionProvidersResponse;
import com.norrinia.breakingsports.viewcomponents.DividerItemDecoration;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * "Link an account" dialog opened from the subscriptions menu. It lists the subscription providers
 * and hands the chosen one on: a "local" provider (Fantasy Feud) to the sign-in dialog, an "oauth"
 * provider with an oauthLink to the browser, any other provider to SubscriptionTeamsFragmentDialog.
 * It then dismisses itself.
 */
public class SubscriptionLinkFragmentDialog extends DialogFragment implements SubscriptionProvidersAdapter.ProviderClickListener {
    private static final String TAG = "SubscriptionLinkDialog";

    private RecyclerView mRecyclerView;
    private SubscriptionProvidersAdapter mAdapter;
    private ProgressBar mProgressBar;
    /**
     * Shared by the empty-list text and the failure text; only the failure case makes it
     * clickable.
     */
    private TextView mMessageView;

    /**
     * Takes no arguments; the providers are fetched again each time the view is created.
     */
    public static DialogFragment newInstance() {
        return new SubscriptionLinkFragmentDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_subscription_link, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mMessageView = (TextView) view.findViewById(R.id.message);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The list's size may change with its content, so it is not declared fixed.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), R.drawable.separator));
        // Starts empty; setItems replaces the items once the answer arrives.
        mAdapter = new SubscriptionProvidersAdapter(view.getContext(), new ArrayList<Provider>(), this);
        mRecyclerView.setAdapter(mAdapter);

        // Runs after every field above is assigned, since the callbacks and the retry tap all use
        // them.
        loadProviders();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, and the content is only set
        // after onCreateDialog returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The view has its own title row.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Resets the view to the loading state; clearing the listener stops a tap on an old failure
     * message from starting a second load while this one runs.
     */
    private void loadProviders() {
        mMessageView.setVisibility(View.GONE);
        mMessageView.setOnClickListener(null);
        mProgressBar.setVisibility(View.VISIBLE);

        BreakingSportsApplication.instance().getBreakngSportsService().getSubscriptionProviders(new Callback<SubscriptionProvidersResponse>() {
            @Override
            public void success(SubscriptionProvidersResponse result, Response response) {
                // The dialog may have been closed before the answer arrived.
                if (!isAdded() || getView() == null) {
                    return;
                }

                mProgressBar.setVisibility(View.GONE);

                // A null response or a null provider list counts as empty and shows the message
                // below.
                ArrayList<Provider> providers = new ArrayList<Provider>();
                if (result != null && result.provider != null) {
                    providers.addAll(result.provider);
                }
                mAdapter.setItems(providers);

                if (providers.isEmpty()) {
                    mMessageView.setText("There are no accounts to link right now.");
                    mMessageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
                // The error is logged even when the dialog is gone; the views are only touched
                // while it is still attached.
                if (!isAdded() || getView() == null) {
                    return;
                }

                mProgressBar.setVisibility(View.GONE);
                mMessageView.setText("Sorry, the accounts could not be loaded.\nTap to try again.");
                mMessageView.setVisibility(View.VISIBLE);
                // A tap calls loadProviders again, which hides the message and removes this
                // listener.
                mMessageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadProviders();
                    }
                });
            }
        });
    }

    @Override
    public void onProviderClick(int position, Provider provider) {
        // Captured first: both stay usable for the next dialog after this one is dismissed.
        FragmentManager fragmentManager = getFragmentManager();
        Activity activity = getActivity();

        // Logged before routing, for every provider type; String.valueOf turns a null name into
        // the text "null".
        Answers.getInstance().logCustom(new CustomEvent("Link Provider")
                .putCustomAttribute("providerId", String.valueOf(provider.id))
                .putCustomAttribute("providerName", String.valueOf(provider.name)));

        // The constant is compared first, so a null type falls through to the last branch; an
        // oauth provider with a null or empty link also ends there.
        if (Provider.PROVIDER_TYPE_LOCAL.equals(provider.type)) {
            // Fantasy Feud: email and password sign-in.
            if (fragmentManager != null) {
                new FantasyFeudSigninDialogFragment().show(fragmentManager, "dialog");
            }
        } else if (Provider.PROVIDER_TYPE_OAUTH.equals(provider.type) && provider.oauthLink != null && !provider.oauthLink.isEmpty()) {
            if (activity != null) {
                try {
                    // The link opens in whichever app handles ACTION_VIEW for it; if there is
                    // none, the toast shows the link instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(provider.oauthLink)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No app can open " + provider.oauthLink, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The provider's groups, to pick the ones to import.
            if (fragmentManager != null) {
                // Shown under the same "dialog" tag as the sign-in dialog.
                SubscriptionTeamsFragmentDialog.newInstance(provider).show(fragmentManager, "dialog");
            }
        }

        // Runs on every branch, even when no next step was shown because the manager or activity
        // was null.
        dismiss();
    }
}
