package com.midavio.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.callback.PageClickListener;
import app.image.ImageCache;
import app.image.ImageSource;
import com.midavio.colorbook.R;

import java.util.List;

/**
 * RecyclerView Adapter class used to show the images of a category in a grid.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    //region ========================================= Fields =========================================

    // Context instance.
    public Context context;

    // Image category.
    public String category;

    // List of images to show as a item.
    public List<ImageSource> images;

    // ViewHolder onClick listener instance.
    public PageClickListener listener;

    /**
     * Side length in pixels of each square grid cell, computed once from the screen width when the
     * adapter is built.
     */
    public int imageSize;

    //endregion

    //region ==================================== Constructors ========================================

    /**
     * ImagesAdapter class parameterized constructor.
     *
     * @param context  Context instance.
     * @param category Image category.
     * @param images   List of images associated with the category.
     * @param listener ViewHolder onClick listener instance.
     */
    public ImagesAdapter(Context context, String category, List<ImageSource> images, PageClickListener listener) {
        this.context = context;
        this.category = category;
        this.images = images;
        this.listener = listener;

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Example: a 1080 px wide screen with a 16 px margin gives (1080 - 48) / 2 = 516 px per
        // cell.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.images_margin_padding);
        // Two columns separated and surrounded by three margins.
        imageSize = (width - margin * 3) / 2;
    }

    //endregion


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Forces every cell to the precomputed square size, so item layout dimensions are
        // overridden on each bind.
        holder.ivImage.setLayoutParams(new FrameLayout.LayoutParams(imageSize, imageSize));

        // The URL is built from the category folder and the file name, so it must match the asset
        // path that listed the images.
        String imageUrl = "assets://" + category + "/" + images.get(position).getUrl();
        ImageCache.getInstance().display(holder.ivImage, imageUrl);

        // Reads the adapter position at click time, not the bound position, so clicks stay correct
        // after items move; it is NO_POSITION if the holder was removed.
        holder.ivImage.setOnClickListener(view -> listener.onPageClick(images.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_images, viewGroup, false));
    }

    //region ================================ Inner Class [ViewHolder] ==================================

    /**
     * ViewHolder class used to hold widgets and views associated with
     * the content of the RecyclerView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //region ========================================= Fields =========================================

        public AppCompatImageView ivImage;

        //endregion

        //region ==================================== Constructor =========================================

        /**
         * Parameterized Constructor to initialize ViewHolder class object .
         *
         * @param itemView View widget to bind ButterKnife.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Requires the generated binding class to exist; without it ivImage stays null and
            // binding fails.
            ButterKnife.bind(this, itemView);
        }

        //endregion
    }

    //endregion
}
