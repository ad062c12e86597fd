/*
 * Carries an image URL, readable through the getter or the public field.
 */
package app.image;

public class ImageSource {

    public String url;

    public ImageSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
