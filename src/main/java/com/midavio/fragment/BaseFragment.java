package com.midavio.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.di.AppComponent;
import app.di.FragmentComponent;

import com.books.store.BookStore;
import com.midavio.ColorBook;
import com.midavio.activities.MainActivity;
import com.midavio.ads.AdManager;
import com.midavio.colorbook.R;
import com.settings.prefs.AppPrefs;

/**
 * Base of the app's screens: injected from the app's component when attached, with messages and
 * navigation shared by all of them.
 */
public class BaseFragment extends Fragment {

    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    // Set by FragmentComponent through BaseFragmentMembersInjector.
    public BookStore bookStore;
    public Handler handler;

    public AppPrefs preferences;
    public AdManager adManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent component = ColorBook.getInstance().getComponent();
        // This runs on every attach, so the injected fields are set before onCreate and
        // onCreateView.
        FragmentComponent.builder().setComponent(component).build().inject(this);
        preferences = component.getPrefs();
        // The cast means attaching to any activity other than MainActivity throws
        // ClassCastException.
        adManager = ((MainActivity) context).adManager;
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces the content of the activity's container, so a child fragment (a grid page) can open a
     * whole screen.
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        // This uses the activity's manager, not a parent fragment's, so a nested fragment can
        // still swap the whole screen.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static String getShareMessage(MainActivity activity) {
        // The package name is appended to STORE_PAGE, so the shared link always names this app's
        // listing.
        return activity.getString(R.string.message_share_app, STORE_PAGE + activity.getPackageName());
    }

    public static void openStorePage(MainActivity activity) {
        // Throws ActivityNotFoundException when nothing can open the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
    }
}
