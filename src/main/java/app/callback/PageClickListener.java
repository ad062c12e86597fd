/*
 * Callback that reports a clicked page's image source and its position.
 */
package app.callback;

import app.image.ImageSource;

public interface PageClickListener {
    void onPageClick(ImageSource imageSource, int currentPosition);
}
