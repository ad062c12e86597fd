/*
 * Writes a Bitmap as a PNG into an app-named folder on external storage off the UI thread, then
 * reports the full path, or null on failure, to an optional SaveCallback.
 */
package app.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.midavio.ColorBook;
import com.midavio.colorbook.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapTask extends AsyncTask {

    public SaveCallback listener;
    public String directory;
    public String fileName;

    public void setListener(SaveCallback listener) {
        this.listener = listener;
    }

    /**
     * params[0] must be the Bitmap and params[1] gives the file name, e.g. 42 becomes 42.png.
     */
    @Override
    public Object doInBackground(Object[] params) {
        Bitmap bitmap = (Bitmap) params[0];

        // Kept in fields because onPostExecute needs them to build the reported path.
        directory = Environment.getExternalStorageDirectory().getPath() + "/"
                + ColorBook.getInstance().getString(R.string.app_name) + "/";
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file of the same name is overwritten, since FileOutputStream truncates it.
        fileName = params[1] + ".png";
        File file = new File(dir, fileName);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // A false return from compress is turned into an exception so it takes the same
            // cleanup path as write errors.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) throw new IOException("compress failed");
            os.close();
            return "SUCCESS";
        } catch (Exception e) {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
        // Reached only after an exception, a failed compression included; onPostExecute then
        // reports null.
        return "FAILED";
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        // With no listener set, the result is dropped in both branches.
        if ("SUCCESS".equals(o)) {
            if (listener == null) {
                return;
            }
            listener.onSaveResult(directory + fileName);
        } else {
            if (listener == null) {
                return;
            }
            listener.onSaveResult(null);
        }
    }

    public interface SaveCallback {

        /**
         * 保存结果回调
         *
         * @param result 保存是否成功以及保存路径，为 null 时则失败
         */
        void onSaveResult(String result);
    }
}
