/*
 * Shows a dialog listing the teams a provider offers, lets the user select some, and imports them.
 * newInstance puts the provider into the fragment arguments. onViewCreated reads it back, loads
 * the provider's logo, and requests its teams using the device's Android id and the provider id.
 * The import button joins the leagueKey of each selected row into one comma-separated string and
 * sends it; on success subscriptions are reloaded through SubscriptionsManager. Selected positions
 * are looked up in mSubscriptionProviderTeams, which the load callback sets to the same list it
 * hands to the adapter, so row positions and list indices match.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.adapters.SubscriptionProviderTeamsAdapter;
import com.norrinia.breakingsports.api.models.Provider;
import com.norrinia.breakingsports.api.models.SubscriptionBucketsResponse;
import com.norrinia.breakingsports.api.models.SubscriptionProviderTeamsResponse;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SubscriptionTeamsFragmentDialog extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the provider and onViewCreated reads it back.
     */
    private static final String PROVIDER = "provider";

    private RecyclerView mRecyclerView;
    private SubscriptionProviderTeamsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Holds the rows the adapter shows. It starts empty and is replaced by the loaded list, so
     * adapter positions index into it.
     */
    private ArrayList<SubscriptionProviderTeamsResponse> mSubscriptionProviderTeams;

    private TextView closeButton;

    /**
     * Create a new instance of SubscriptionTeamsFragmentDialog, providing the
     * provider as an argument.
     */
    public static SubscriptionTeamsFragmentDialog newInstance(Provider provider) {
        SubscriptionTeamsFragmentDialog f = new SubscriptionTeamsFragmentDialog();

        Bundle args = new Bundle();
        // The provider travels as a Serializable in the arguments Bundle, which is kept if the
        // fragment is recreated.
        args.putSerializable(PROVIDER, provider);
        f.setArguments(args);

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_dialog_subscription_teams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        // The size is not fixed because the list starts empty and grows once the teams arrive.
        mRecyclerView.setHasFixedSize(false);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Starts empty, so the adapter shows no rows until the request returns.
        mSubscriptionProviderTeams = new ArrayList<SubscriptionProviderTeamsResponse>();

        mAdapter = new SubscriptionProviderTeamsAdapter(mSubscriptionProviderTeams, new SubscriptionProviderTeamsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SubscriptionProviderTeamsResponse item = mSubscriptionProviderTeams.get(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        closeButton = (TextView)view.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.import_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importSelectedTeams();
            }
        });

        // With no provider in the arguments, the logo and the team request are skipped and the
        // list stays empty.
        final Provider provider = (Provider) getArguments().getSerializable(PROVIDER);
        if (provider != null) {

            ImageView logo = (ImageView) view.findViewById(R.id.logo);
            Picasso.with(view.getContext()).load(provider.attributionImage).into(logo);
            logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW hands the provider's website URL to whichever app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(provider.website)));
                }
            });

            BreakingSportsApplication.instance().getBreakngSportsService().getSubscriptionProviderTeams(
                    BreakingSportsApplication.instance().getAndroidId(),
                    provider.id, new Callback<ArrayList<SubscriptionProviderTeamsResponse>>() {
                @Override
                public void success(ArrayList<SubscriptionProviderTeamsResponse> subscriptionProviderTeamsResponses,
                                    Response response) {
                    // Keeping the field on the same list the adapter received lets
                    // importSelectedTeams resolve selected positions against the displayed rows.
                    mSubscriptionProviderTeams = subscriptionProviderTeamsResponses;
                    mAdapter.setItems(mSubscriptionProviderTeams);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Uses the application context, so the toast can be shown even if the dialog
                    // has been detached by then.
                    Toast.makeText(BreakingSportsApplication.instance(), "Error loading teams. " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the league key string from the adapter's selection. For example, rows 0 and 2
     * selected with keys A, B, C give "A,C," and then "A,C".
     */
    private void importSelectedTeams() {

        String leagueKeys = "";
        SparseBooleanArray selectedItemPositions = mAdapter.getSelectedPositions();
        for(int i =0;i<selectedItemPositions.size();i++) {
            // A SparseBooleanArray can keep false entries for rows that were deselected, so only
            // true values are counted.
            if(selectedItemPositions.valueAt(i)) {

                leagueKeys = leagueKeys + mSubscriptionProviderTeams.get(selectedItemPositions.keyAt(i)).leagueKey + ",";
            }
        }

        if(!leagueKeys.isEmpty()) {
            // Drops the trailing comma the loop leaves after the last key.
            leagueKeys = leagueKeys.substring(0, leagueKeys.length()-1);

            BreakingSportsApplication.instance().getBreakngSportsService().importSubscriptionProviderLeague(
                BreakingSportsApplication.instance().getAndroidId(),
                leagueKeys, new Callback<SubscriptionBucketsResponse>() {
                        @Override
                        public void success(SubscriptionBucketsResponse subscriptionBucketsResponse, Response response) {
                            SubscriptionsManager.getInstance().loadSubscriptions();
                            // The dialog closes only after a successful import, once a
                            // subscriptions reload has been started, unless the user has closed
                            // it already. On failure it stays open and shows the error.
                            if (isAdded()) {
                                dismiss();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Toast.makeText(BreakingSportsApplication.instance(), "Error importing teams. " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
            });
        } else {
            // An empty selection sends no request.
            Toast.makeText(getActivity(), "nothing selected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The no-title feature is requested here because window features must be set before the
        // dialog's content view is set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }
}
