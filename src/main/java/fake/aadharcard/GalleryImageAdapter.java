/*
 * Feeds the gallery grid: each position maps to one path in the shared list and is shown as an
 * image view decoded from that file.
 */
package fake.aadharcard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each saved card's path as a thumbnail in the gallery's grid.
 */
class GalleryImageAdapter extends BaseAdapter {
    final Context context;
    final ArrayList<String> imagePaths;

    GalleryImageAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled view already has its size and scale type, so only a new one needs them set.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves each side, so a 1080x1920 card decodes as 540x960, a quarter of
        // the pixels. Every call decodes the file again on the calling thread.
        options.inSampleSize = 2;
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position), options));
        return imageView;
    }
}
