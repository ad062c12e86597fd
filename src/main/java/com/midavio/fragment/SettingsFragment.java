/*
 * Runs the settings screen, whose labels share the app, open the store page, write a feedback
 * e-mail, open the policy page and start the remove-ads purchase, each dispatched from
 * onViewClicked by view id. ButterKnife binds the views in onCreateView before setupViews, which
 * also needs mainActivity from onAttach.
 */
package com.midavio.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import app.util.WebLinkHelper;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;

import util.log.Logger;

public class SettingsFragment extends BaseFragment {

    /**
     * Host activity, set only when it is a MainActivity; used without null checks for dialogs,
     * intents and the ad state.
     */
    public MainActivity mainActivity;

    public Toolbar toolbarSettings;
    public AppCompatTextView tvToolbarTitle;
    public AppCompatTextView tvShareApp;
    public AppCompatTextView tvRateApp;
    public AppCompatTextView tvFeedback;
    public AppCompatTextView tvTermsConditions;
    public AppCompatTextView tvPrivacyPolicy;
    public AppCompatTextView tvRemoveAds;

    /**
     * Builds the plain share intent first as the fallback, then asks Firebase Dynamic Links for a
     * short link; which share is sent depends on how that request completes.
     */
    public final void shareApp() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/html");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, BaseFragment.getShareMessage(mainActivity));
        // The short link request below starts the one share: with the short link on success, or
        // this plain text share with the store page when the link cannot be made.

      DynamicLink.Builder link = FirebaseDynamicLinks.getInstance().createDynamicLink();
        link.setLink(Uri.parse("https://links.example/colorbook"));
        link.setDomainUriPrefix("https://links.example");
        link.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());

        // Registering with mainActivity ties the listener to the activity, so Play services drops
        // it once the activity stops.
        link.buildShortDynamicLink().addOnCompleteListener(mainActivity, task -> {
            if (task.isSuccessful()) {
                // The preview link is only logged; only the short link goes into the shared text.
                Uri short_link = task.getResult().getShortLink();
                Uri flow_chart_link = task.getResult().getPreviewLink();

                Logger.debug("Short Link: %s", short_link);
                Logger.debug("FlowChart Link: %s", flow_chart_link);

                // Send Link
                try {
                    // On success, the send intent is started directly without a chooser, and a
                    // failure to start it is only logged.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/html");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.message_share_app, short_link.toString()));
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                    Logger.debug("Link Not Send: %s", e.getMessage());
                    e.printStackTrace();
                }

            } else {
                // Error creating link
                showError("Error creating short link.");
                Logger.debug("Error creating short link.");
                // Only this branch uses shareIntent, shown through a chooser titled with the
                // share-app string.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.action_share_app)));
            }
        });
    }

    public final void rateApp() {
        BaseFragment.openStorePage(mainActivity);
    }

    /**
     * Offers mail apps through a chooser; EXTRA_EMAIL takes a String array of recipients, and the
     * subject is the app name plus the feedback string, over an empty body.
     */
    public final void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                "feedback@mail.example"
        });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.app_feedback));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, getString(R.string.action_feedback)));
    }

    /**
     * Does the same hiding that setupViews does when ads are already removed, for callers after
     * start-up.
     */
    public void hideRemoveAdsButton() {
        tvRemoveAds.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_app:
                shareApp();
                break;

            case R.id.tv_rate_app:
                rateApp();
                break;

            case R.id.tv_feedback:
                sendFeedback();
                break;

            // Both labels share one case, so terms and privacy open the same page.
            case R.id.tv_privacy_policy:
            case R.id.tv_terms_conditions:
                WebLinkHelper.openUrl(mainActivity, "http://privacy.example/privacy_policy_colorbook.html");
                break;

            case R.id.tv_remove_ads:
                mainActivity.launchRemoveAdsPurchase();
                break;

            default:
                showMessage("SettingFragment Default Click Called.");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    /**
     * setHasOptionsMenu lets the fragment take part in the activity's options menu; the remove-ads
     * label is hidden from the start if ads are already removed.
     */
    public final void setupViews(){
        tvToolbarTitle.setSelected(true);
        toolbarSettings.setNavigationIcon(ContextCompat.getDrawable(mainActivity, R.drawable.ic_back));
        // Back on the toolbar goes through the activity's own back handling.
        toolbarSettings.setNavigationOnClickListener(v -> mainActivity.onBackPressed());
        setHasOptionsMenu(true);
        setTextViewsSelected();
        if(mainActivity.areAdsRemoved()) tvRemoveAds.setVisibility(View.GONE);
    }


    public final void setTextViewsSelected() {
        tvShareApp.setSelected(true);
        tvRateApp.setSelected(true);
        tvFeedback.setSelected(true);
        tvPrivacyPolicy.setSelected(true);
        tvTermsConditions.setSelected(true);
        tvRemoveAds.setSelected(true);
    }
}
