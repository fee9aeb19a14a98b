/*
 * Shows a contest sign-up dialog whose headlines, HTML description, terms label and button text
 * all come from the Contest passed through newInstance. onCreate restores the contest and team
 * from the arguments before onViewCreated fills the views. Submit runs three checks in turn:
 * agreement, a non-empty email, then the email pattern. It then shows a progress view, creates a
 * Branch short link carrying the contest, team and device ID, and sends a ContestUser with that
 * link to the API. On success it swaps in the thank-you dialog and stores a per-contest
 * "contest_subscribed" flag. Skip stores the same flag without sending anything.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Contest;
import com.norrinia.breakingsports.api.models.ContestUser;
import com.norrinia.breakingsports.viewcomponents.HTMLTagHandler;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.BranchShortLinkBuilder;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ContestWelcomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ContestWelcomeFragment extends DialogFragment {

    /**
     * These are the argument keys shared by newInstance, which writes them, and onCreate, which
     * reads them back.
     */
    private static final String CONTEST = "contest";
    private static final String TEAM_ID = "team_id";

    // UI
    private TextView headline1;
    private TextView headline2;
    private TextView description;
    private TextView closeButton;
    private EditText emailField;
    private CheckBox agreeCheckBox;
    private TextView agreeLabel;
    private Button submitButton;
    private Button skipButton;

    // params
    private Contest contest;
    /**
     * Set from the arguments in onCreate, with 0 when the key is absent; it is sent both as a link
     * parameter and in the ContestUser.
     */
    private int teamId;


    public ContestWelcomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ContestWelcomeFragment.
     */
    public static ContestWelcomeFragment newInstance(Contest contest, int teamId) {
        ContestWelcomeFragment fragment = new ContestWelcomeFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONTEST, contest);
        // The int is autoboxed to an Integer here, and Bundle.getInt in onCreate reads that stored
        // Integer back as an int.
        args.putSerializable(TEAM_ID, teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // With no arguments, contest stays null and teamId stays 0, so this fragment must be
        // created through newInstance before onViewCreated dereferences contest.
        if (extras != null) {
            contest = (Contest) extras.getSerializable(CONTEST);
            teamId = extras.getInt(TEAM_ID, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headline1 = (TextView) view.findViewById(R.id.headline1);
        headline2 = (TextView) view.findViewById(R.id.headline2);
        description = (TextView) view.findViewById(R.id.description);
        closeButton = (TextView) view.findViewById(R.id.close);
        emailField = (EditText) view.findViewById(R.id.email);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.agree_cb);
        agreeLabel = (TextView) view.findViewById(R.id.agree_label);
        submitButton = (Button) view.findViewById(R.id.submit);
        skipButton = (Button) view.findViewById(R.id.skip);
        headline1.setText(contest.headerLine1);
        headline2.setText(contest.headerLine2);
        // Drops everything before the first "<body>" tag, so Html.fromHtml parses only the body;
        // Html passes tags it does not handle itself to HTMLTagHandler.
        String html = contest.desc.substring(contest.desc.indexOf("<body>".toLowerCase()));
        description.setText(Html.fromHtml(html, null, new HTMLTagHandler()));
        SpannableString content = new SpannableString(contest.agreementCheckboxLabel);
        // The underline spans the whole label, from 0 to its length, so it reads as the link that
        // opens the terms page.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        agreeLabel.setText(content);
        submitButton.setText(contest.submitButtonLabel);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        agreeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens termsUrl with ACTION_VIEW, so whichever app handles that URL (usually a
                // browser) shows the terms.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contest.termsUrl)));
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEmail();
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The key is built per contest; for contest id 7, for example, the key is
                // "contest_subscribed7". Skipping writes the same flag a successful submit writes.
                editor.putBoolean("contest_subscribed" + contest.id, true);
                editor.apply();
            }
        });

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar; this is done here because requestFeature must be called
        // before the dialog's content view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    /**
     * validates the entered email address
     */
    private void submitEmail() {
        // Only the first failing check shows a toast: agreement, then an empty email, then the
        // pattern match. The progress view and the link are reached only when all three pass.
        if (!agreeCheckBox.isChecked()) {
            Toast.makeText(getActivity(), "You must accept the Terms and Conditions.", Toast.LENGTH_LONG).show();
        } else if (emailField.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter your email address.", Toast.LENGTH_LONG).show();
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                Toast.makeText(getActivity(), "Please enter a valid email.", Toast.LENGTH_LONG).show();
            } else {
                // The progress view is hidden again on a link error and in both sendContestUser
                // callbacks.
                if (getView() != null) {
                    getView().findViewById(R.id.progress).setVisibility(View.VISIBLE);
                }
                createBranchLink();
            }
        }
    }

    /**
     * creates the unique branch link
     */
    private void createBranchLink() {
        // getAndroidId is used as the Branch identity and as both deviceId and userID in the
        // link.
        Branch.getInstance(getActivity().getApplicationContext()).setIdentity(BreakingSportsApplication.instance().getAndroidId());
        // Each value is sent as a string parameter of the link; contest id 7 with team 3, for
        // example, adds contestId "7" and team "3".
        BranchShortLinkBuilder shortUrlBuilder = new BranchShortLinkBuilder(getActivity()).addParameters("contestId", String.valueOf(contest.id))
                .addParameters("team", String.valueOf(teamId))
                .addParameters("deviceId", BreakingSportsApplication.instance().getAndroidId())
                .addParameters("userID", BreakingSportsApplication.instance().getAndroidId());

        shortUrlBuilder.generateShortUrl(new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                // A link error is shown like a failed submit. Without a URL, sendContestUser is
                // never called.
                if (error != null) {
                    Log.e("Branch Error", "Branch create short url failed. Caused by -" + error.getMessage());
                    Toast.makeText(BreakingSportsApplication.instance(), "Sorry there was an error. " + error.getMessage(), Toast.LENGTH_LONG).show();
                    if (getView() != null) {
                        getView().findViewById(R.id.progress).setVisibility(View.GONE);
                    }
                } else {
                    Log.i("Branch", "Got a Branch URL " + url);
                    sendContestUser(url);
                }
            }
        });
    }

    /**
     * sent the contest user data including the branch link to the api
     *
     * @param link
     */
    private void sendContestUser(final String link) {
        // The email is read from the field again here, after the async link creation, so it is
        // whatever the field holds when the link arrives.
        ContestUser contestUser = new ContestUser();
        contestUser.deviceId = BreakingSportsApplication.instance().getAndroidId();
        contestUser.contestId = contest.id;
        contestUser.team = teamId;
        contestUser.emailAddress = emailField.getText().toString();
        contestUser.branchLink = link;
        BreakingSportsApplication.instance().getBreakngSportsService().contestAdd(contestUser, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // The thank-you dialog opens first, unless the user has closed this dialog. The
                // flag is then written under the same key the skip button uses.
                if (isAdded()) {
                    openThankYou(link);
                }
                // The application context is used rather than getActivity, because by the time
                // this callback runs the fragment may no longer be attached.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("contest_subscribed" + contest.id, true);
                editor.apply();

                if (getView() != null) {
                    getView().findViewById(R.id.progress).setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request leaves the subscribed flag unset, so the dialog can be
                // submitted again; only the progress view is hidden.
                Toast.makeText(BreakingSportsApplication.instance(), "Sorry there was an error. " + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                if (getView() != null) {
                    getView().findViewById(R.id.progress).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * creates the thankyou popup
     *
     * @param link
     */
    private void openThankYou(String link) {
        // This dialog is dismissed first; any fragment already tagged "dialog" is removed in the
        // same transaction that shows the thank-you dialog under that tag, so at most one fragment
        // holds that tag.
        this.dismiss();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }


        ContestThankYouFragment.newInstance(contest, link).show(ft, "dialog");
    }
}
