/*
 * Runs the coloring screen: an image on a ColourImageView canvas is filled with a color chosen
 * from swatch buttons, a picker dialog or the canvas itself, and the result is then saved or
 * shared. ButterKnife binding in onCreateView fills the view fields before setupViews reads the
 * "images" argument and starts loading. The color in ivSelectedColor is stored under
 * "SELECTED_COLOR" in onPause and read back by the next setupViews. Save, save-and-exit and share
 * each run a SaveBitmapTask on the canvas bitmap, keyed by imagePath's hash code, behind a
 * progress dialog that the task's listener hides.
 */
package com.midavio.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import app.colorpicker.ColorPicker;
import app.ui.ColorPickerListener;
import app.ui.ImageLoadListener;
import app.ui.ImagePaintAdListener;
import app.ui.ImagePaintLoadTask;
import app.image.ImageLoaderUtil;
import app.image.SaveBitmapTask;
import app.gesture.CanvasAttacher;
import app.util.ShareHelper;
import app.dialog.ProgressHelper;

import com.google.android.gms.ads.InterstitialAd;
import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;
import com.midavio.photoview.ColourImageView;

import java.io.File;

public class ImagePaintFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach only when it is a MainActivity; the dialogs, ad checks and
     * fragment manager lookup here all use it without a null check.
     */
    public MainActivity mainActivity;
    /**
     * Bitmap restored from the "bitmap" entry of the saved state in onActivityCreated; other
     * classes read it through getSavedImage.
     */
    public Bitmap savedBitmap;
    /**
     * Taken from the activity in setupViews; used to leave the screen after a successful
     * save-and-exit or when the fragment has no arguments.
     */
    public FragmentManager fragmentManager;
    public CanvasAttacher canvasAttacher;

    /**
     * Path of the image to color, read from the "images" argument; reset reloads from it, and
     * every save takes its int key from its hashCode.
     */
    public String imagePath;
    /**
     * exiting is set by handleBackPress and cleared again when save-and-exit fails; pickColorMode
     * tracks whether the canvas is in the PICKCOLOR rather than the FILLCOLOR model.
     */
    public boolean exiting = false, pickColorMode = false;

    public AppCompatTextView tvToolbarTitle;
    public Toolbar toolbarImagePaint;
    public ColourImageView civCanvas;
    public TableLayout tlMsPaintColorTable;
    public AppCompatImageView ivSelectedColor;
    public AppCompatTextView tvPickColor;
    /**
     * Same view as ivSelectedColor, but assigned in setupViews rather than by the binding, so it
     * is null until setupViews runs.
     */
    public AppCompatImageView selectedColorView;
    public AppCompatTextView tvReset;
    public AppCompatTextView tvUndo;
    public AppCompatTextView tvRedo;
    public AppCompatTextView tvSave;
    public AppCompatTextView tvShare;

    /**
     * Shows the initial-paints progress dialog before starting ImagePaintLoadTask with this
     * fragment, so the dialog is up while the task runs.
     */
    public final void loadPaints() {

        ProgressHelper.ShowProgressDialog(mainActivity, null, getString(R.string.initial_paints));
        new ImagePaintLoadTask(this).execute();
    }

    /**
     * Only registers an ImagePaintAdListener for this fragment on the ad manager; no image is read
     * in this method.
     */
    public final void loadImage() {
        adManager.setListener(new ImagePaintAdListener(this));
    }

    /**
     * Decodes "<hash>.png" from the app's folder on external storage into the canvas. A missing
     * file goes to the catch below, which only prints the trace, so the canvas is left as it was
     * in that case.
     */
    public final void loadImageFile(int hash) {
        Bitmap bitmap;

        try {
            // Files are looked up as "<external storage>/<app name>/<hash>.png", so hash 7
            // resolves to ".../<app name>/7.png".
            String directoryPath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/";
            String filePath = directoryPath + hash + ".png";
            File imageFileCheck = new File(filePath);

            if (imageFileCheck.exists()) {
                bitmap = BitmapFactory.decodeFile(filePath);
                civCanvas.setImageBT(bitmap);
            } else {
                throw new Exception("open image failed");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the color from a view whose drawable must be a ColorDrawable, or the cast throws, and
     * applies it to the canvas only; unlike setColor, it does not update the swatch preview.
     */
    public final void setColorFromView(ImageView view) {
        int color = ((ColorDrawable) view.getDrawable()).getColor();
        civCanvas.setColor(color);
    }

    /**
     * Applies a color to the canvas and mirrors it in selectedColorView, whose ColorDrawable is
     * later read back as the picker default and saved in onPause.
     */
    public final void setColor(int color) {
        civCanvas.setColor(color);
        selectedColorView.setImageDrawable(new ColorDrawable(color));
    }

    /**
     * Single click handler for every bound button: the binding class routes all their clicks here,
     * and the switch picks the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_color:
                // Toggle between picking a color from the canvas and filling
                pickColorMode ^= true;
                // On entering pick mode, a canvas pick that reports picked == true becomes the
                // current color through setColor; the break keeps the fill-mode lines below from
                // running.
                if (pickColorMode) {
                    tvPickColor.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pick_color_selected, 0, 0);
                    civCanvas.setModel(ColourImageView.Model.PICKCOLOR);
                    civCanvas.setOnColorPickListener((picked, color) -> {
                        if (picked) {
                            setColor(color);
                        }
                    });
                    break;
                }
                // Reached only when pick mode was just turned off: restores the normal icon and
                // the fill model.
                tvPickColor.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pick_color, 0, 0);
                civCanvas.setModel(ColourImageView.Model.FILLCOLOR);
                break;

            case R.id.tv_reset:
                resetCanvas();
                break;

            case R.id.tv_undo:
                civCanvas.undo();
                break;

            case R.id.tv_redo:
                civCanvas.redo();
                break;

            case R.id.tv_save:
                saveImage();
                break;

            case R.id.iv_color_lens: {
                ColorPicker.Builder builder = new ColorPicker.Builder(mainActivity);
                // The dialog opens on the current color, read from the ColorDrawable that
                // setupViews and setColor place in ivSelectedColor.
                builder.setDefaultColor(((ColorDrawable) ivSelectedColor.getDrawable()).getColor());
                builder.setCancelable(true);
                builder.setShowAlpha(true);
                // The picked color is handed to a ColorPickerListener holding this fragment;
                // setShowAlpha lets the dialog offer transparency too.
                builder.show().setOnColorPickedListener(new ColorPickerListener(this));
                break;
            }

            case R.id.tv_share:
                shareImage();
                break;

            default:
                showMessage("Image Paint Default Click.");
                break;
        }
    }

    /**
     * Called from onCreateView after ButterKnife binding, so every bound field is set; it also
     * needs mainActivity from onAttach.
     */
    public final void setupViews(){
        tvToolbarTitle.setSelected(true);
        toolbarImagePaint.setNavigationIcon(ContextCompat.getDrawable(mainActivity, R.drawable.ic_back));
        toolbarImagePaint.setNavigationOnClickListener(v -> handleBackPress());

        // Get FragmentManager instance
        fragmentManager = mainActivity.getSupportFragmentManager();
        setTextViewsSelected();

        // Set selectedColorView
        selectedColorView = ivSelectedColor;
        // Stored color from the last onPause; the ColorDrawable wrapper is what setColorFromView,
        // the picker default and onPause later cast back.
        selectedColorView.setImageDrawable(new ColorDrawable(preferences.getInt("SELECTED_COLOR")));
        setColorFromView(selectedColorView);

        // Click listeners for table colors buttons
        for (int i = 0; i < tlMsPaintColorTable.getChildCount(); ++i) {
            for (int j = 0; j < ((TableRow) tlMsPaintColorTable.getChildAt(i)).getChildCount(); ++j) {
                View button = ((TableRow) tlMsPaintColorTable.getChildAt(i)).getChildAt(j);
                if (button instanceof AppCompatButton) {
                    // A swatch's color is its background, which must be a ColorDrawable for this
                    // cast to succeed.
                    button.setOnClickListener(v -> setColor(((ColorDrawable) v.getBackground()).getColor()));
                    // Fix button heights to equal width, once layout has given the width
                    button.post(() -> ((AppCompatButton) button).setHeight(button.getWidth()));
                }
            }
        }

        // Get image from arguments
        if (getArguments() != null) {
            // The "images" argument is the image path; loading the paints and registering the ad
            // listener both happen only when arguments exist.
            imagePath = getArguments().getString("images");
            loadPaints();
            loadImage();
        } else {
            // The fragment cannot work without its image path, so it leaves once this transaction ends.
            fragmentManager.popBackStack();
        }
    }

    /**
     * Clears the canvas, then reloads the image at imagePath, with ImageLoadListener receiving the
     * result.
     */
    public final void resetCanvas() {
        civCanvas.clear();
        ImageLoaderUtil.loadImageWithListener(civCanvas, imagePath, new ImageLoadListener(this));
    }

    /**
     * Saves without leaving: the task gets the canvas bitmap and imagePath.hashCode() as the file
     * key, and its listener hides the dialog and reports a null filename as a failure.
     */
    public final void saveImage() {
        ProgressHelper.ShowProgressDialog(mainActivity, null, getString(R.string.message_saving_image));

        // Execute save task
        SaveBitmapTask saveImageTask = new SaveBitmapTask();
        saveImageTask.execute(civCanvas.getmBitmap(), imagePath.hashCode());
        saveImageTask.setListener(filename -> {
            // dismiss progress
            ProgressHelper.HideProgressDialog();

            // Show save message
            if (filename == null) {
                showMessage(getString(R.string.error_image_save_fail));
            } else {
                showMessage(getString(R.string.message_image_save_success, filename));
            }
        });
    }

    /**
     * Same save as saveImage, but first counts this exit toward the interstitial ad when ads are
     * on; for example, a count of 2 becomes 3, which lets the next back press show a loaded ad.
     */
    public final void saveAndExit() {
        if (!mainActivity.areAdsRemoved()) {
            // Backpress ads count increase
            int backPressCounter = preferences.getInt("BACK_PRESS_COUNT_INTERSTITIAL_AD");
            preferences.putInt("BACK_PRESS_COUNT_INTERSTITIAL_AD", backPressCounter + 1);
        }

        // Show loading
        ProgressHelper.ShowProgressDialog(mainActivity, null, getString(R.string.message_saving_image));

        // Execute save task
        SaveBitmapTask saveImageTask = new SaveBitmapTask();
        saveImageTask.execute(civCanvas.getmBitmap(), imagePath.hashCode());
        saveImageTask.setListener(filename -> {
            // dismiss progress
            ProgressHelper.HideProgressDialog();

            // Show save message
            if (filename == null) {
                showMessage(getString(R.string.error_image_save_fail));
                // Clearing exiting on failure keeps the user on the screen with the painting
                // intact; on success, popBackStackImmediate removes the fragment before the
                // listener returns.
                exiting = false;
            } else {
                showMessage(getString(R.string.message_image_save_success, filename));
                fragmentManager.popBackStackImmediate();
            }
        });
    }


    public final void setTextViewsSelected() {
        tvReset.setSelected(true);
        tvUndo.setSelected(true);
        tvRedo.setSelected(true);
        tvPickColor.setSelected(true);
        tvSave.setSelected(true);
        tvShare.setSelected(true);
    }

    /**
     * Saves first so there is a file to share: only a non-null filename from the task is passed to
     * ShareHelper, and a failure shows the error and shares nothing.
     */
    public final void shareImage(){
        ProgressHelper.ShowProgressDialog(mainActivity, null, getString(R.string.message_saving_image));
        // Execute save task
        SaveBitmapTask saveImageTask = new SaveBitmapTask();
        saveImageTask.execute(civCanvas.getmBitmap(), imagePath.hashCode());
        saveImageTask.setListener(filename -> {
            // dismiss progress
            ProgressHelper.HideProgressDialog();

            // Show save message
            if (filename == null) {
                showMessage(getString(R.string.error_image_save_fail));
            } else {
                showMessage(getString(R.string.message_image_save_success, filename));
                ShareHelper.with(mainActivity).shareImage(filename);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding must happen before setupViews, which reads the bound views at once.
        View view = inflater.inflate(R.layout.fragment_image_paint, container, false);
        ButterKnife.bind(this, view);
        setupViews();


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Copies a bitmap saved under "bitmap" into savedBitmap; without that entry, savedBitmap
        // keeps its current value.
        if (savedInstanceState != null && savedInstanceState.getParcelable("bitmap") != null) {
            savedBitmap = savedInstanceState.getParcelable("bitmap");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        civCanvas.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (civCanvas != null && civCanvas.getmBitmap() != null) {
            outState.putParcelable("bitmap", civCanvas.getmBitmap().copy(civCanvas.getmBitmap().getConfig(), true));
        }
        outState.clear();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onPause() {
        // Persists the current color so that the next setupViews restores it; the drawable must
        // still be the ColorDrawable set by setupViews or setColor.
        preferences.putInt("SELECTED_COLOR", ((ColorDrawable) ivSelectedColor.getDrawable()).getColor());
        super.onPause();
    }

    /**
     * These static helpers give code outside the fragment access to its fields and methods through
     * a fragment argument.
     */
    public static void setCanvasAttacher(ImagePaintFragment fragment, CanvasAttacher canvasAttacher) {
        fragment.canvasAttacher = canvasAttacher;
    }

    public static Bitmap getSavedImage(ImagePaintFragment fragment) {
        return fragment.savedBitmap;
    }

    public static String getImagePath(ImagePaintFragment fragment) {
        return fragment.imagePath;
    }

    public static void loadImageFile(ImagePaintFragment fragment, int hash) {
        fragment.loadImageFile(hash);
    }

    public static FragmentManager fragmentManagerOf(ImagePaintFragment fragment) {
        return fragment.fragmentManager;
    }

    public static void setColorFromView(ImagePaintFragment fragment, ImageView view) {
        fragment.setColorFromView(view);
    }

    public static AppCompatImageView getCurrentColorView(ImagePaintFragment fragment) {
        return fragment.selectedColorView;
    }

    /**
     * Marks the screen as exiting, then either shows the interstitial ad or saves and leaves. With
     * ads on, a count of 3 and a loaded ad, the count drops to 0 and the ad shows, and this method
     * returns without saving; with a count of 1, an unloaded ad or ads removed, saveAndExit runs.
     */
    public void handleBackPress(){
        exiting = true;
        int backPressCount = preferences.getInt("BACK_PRESS_COUNT_INTERSTITIAL_AD");
        if (!mainActivity.areAdsRemoved()) {
            InterstitialAd interstitialAd = adManager.getInterstitialAd();
            // Show the interstitial ad once the back press count reaches 3, or at the first exit
            // after that with the ad loaded
            if (interstitialAd != null && interstitialAd.isLoaded() && backPressCount >= 3) {
                preferences.putInt("BACK_PRESS_COUNT_INTERSTITIAL_AD", 0);
                interstitialAd.show();
                return;
            }
        }
        saveAndExit();
    }
}
