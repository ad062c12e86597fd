package com.midavio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import app.image.ImageSource;
import com.midavio.activities.MainActivity;
import com.midavio.adapters.ImagesAdapter;
import com.midavio.colorbook.R;

import util.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the images of one asset category in a two-column grid, refreshable by swipe.
 */
public class ImageListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    //region ========================================= Fields =========================================

    public MainActivity activity;
    // Image Category.
    public String category = "";
    /**
     * Replaced, not filled, by loadImages, so references held elsewhere go stale after a reload.
     */
    public List<ImageSource> images = new ArrayList<>();

    // SwipeRefreshLayout instance.
    public SwipeRefreshLayout srlImages;
    // RecyclerView instance.
    public RecyclerView rvImages;

    // UIWidgets to show user instructions.
    public LinearLayout llEmptyView;
    public AppCompatTextView tvEmptyViewTitle;
    public AppCompatTextView tvEmptyViewMessage;

    //endregion

    //region ========================================= Constructors ====================================

    /**
     * Parameterized newInstance method to initialize the category of the ImageListFragment.
     *
     * @param category Category to which the images belong.
     * @return Instance of ImageListFragment class.
     */
    public static ImageListFragment newInstance(String category) {
        // The category goes in arguments so it survives fragment recreation.
        Bundle args = new Bundle();
        args.putString("category", category);

        ImageListFragment fragment = new ImageListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    //endregion

    //region ====================================== Functions =========================================

    // Wraps asset file names into image items.
    public final List<ImageSource> toImageList(ArrayList<String> names) {
        List<ImageSource> images = new ArrayList<>();
        for (String name : names)
            images.add(new ImageSource(name));
        return images;
    }

    /**
     * Method to initialize the views and variables used in layout.
     */
    public final void setupViews() {
        srlImages.setOnRefreshListener(this);

        // A missing "category" argument leaves the default empty string, while a Bundle without
        // the key yields null; both are treated as empty below.
        if (getArguments() != null)
            category = getArguments().getString("category");

        enableMarquee();
        // Without a category the empty view is shown and no assets are listed.
        if (TextUtils.isEmpty(category)) {
            showMessage(getString(R.string.error_category_not_found));

            rvImages.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            tvEmptyViewMessage.setVisibility(View.GONE);
            tvEmptyViewTitle.setText(getString(R.string.title_category_images));
        } else {
            loadImages();
        }
    }

    public final void loadImages() {
        try {
            images.clear();
            // Lists the asset folder named after the category; file names become items in listing
            // order.
            images = toImageList(new ArrayList<>(Arrays.asList(activity.getAssets().list(category))));
            // An empty folder, or a name that is not a folder, gives an empty list and shows the
            // empty view.
            if (images == null || images.isEmpty()) {
                showMessage(getString(R.string.error_image_loading));
                rvImages.setVisibility(View.GONE);
                llEmptyView.setVisibility(View.VISIBLE);
                tvEmptyViewTitle.setText(getString(R.string.title_category_images));
                tvEmptyViewMessage.setText(getString(R.string.message_no_category_images, category));
            } else {
                rvImages.setVisibility(View.VISIBLE);
                llEmptyView.setVisibility(View.GONE);

                rvImages.setLayoutManager(new GridLayoutManager(activity, 2));
                // A new adapter is created on every load, including each swipe refresh.
                rvImages.setAdapter(new ImagesAdapter(activity, category, images, (ImageSource image, int position) -> {
                    Bundle args = new Bundle();
                    args.putString("images", "assets://" + category + "/" + image.getUrl());
                    ImagePaintFragment imagePaintFragment = new ImagePaintFragment();
                    imagePaintFragment.setArguments(args);
                    replaceFragment(imagePaintFragment, R.id.fl_main_container, true);
                }));
            }
        } catch (IOException e) {
            // On an IO failure the grid is told that its list was emptied above.
            if (rvImages.getAdapter() != null) rvImages.getAdapter().notifyDataSetChanged();
            Logger.debug("IOException: %s", e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every outcome so the refresh spinner always stops.
            if (srlImages.isRefreshing())
                srlImages.setRefreshing(false);
        }
    }

    /**
     * Method to enable Marquee functionality on TextViews.
     */
    public final void enableMarquee() {
        // Selected state is needed for marquee text to scroll.
        tvEmptyViewTitle.setSelected(true);
        tvEmptyViewMessage.setSelected(true);
    }

    //endregion

    //region ========================= Implements SwipeRefreshLayout Methods ============================

    // Called when a swipe gesture triggers a refresh.
    @Override
    public void onRefresh() {
        loadImages();
    }

    //endregion

    //region ============================= Overridden Fragment Class Methods ===================================

    // Called when the fragment is attached to its context.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity)
            activity = (MainActivity) context;
    }

    // Called to have the fragment instantiate its user interface view.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view for this fragment.
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    //endregion
}
