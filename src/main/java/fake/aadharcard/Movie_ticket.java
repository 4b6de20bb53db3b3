/*
 * Card screen: fills a layout with the name, date of birth, gender, ID number and photo passed as
 * extras, then renders that card view into a JPEG in the shared pictures folder. run is posted to
 * the card view in onCreate, so it executes on the main thread after onCreate returns. Saving goes
 * through the media store, which is given the location differently before and from Android 10.
 */
package fake.aadharcard;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class Movie_ticket extends Activity implements Runnable {
    InterstitialAd interstitialAd;
    View card;

    /**
     * The folder where the cards are saved and the gallery lists them.
     */
    static final String CARD_FOLDER = Environment.DIRECTORY_PICTURES + "/MockIdCards";

    static File cardFolder() {
        return new File(Environment.getExternalStorageDirectory(), CARD_FOLDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.name)).setText("Name: " + intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.dob)).setText("Date of Birth: " + intent.getStringExtra("dob"));
        ((TextView) findViewById(R.id.gen)).setText("Gender: " + intent.getStringExtra("gen"));
        ((TextView) findViewById(R.id.idno)).setText("Id Number: " + intent.getStringExtra("idno"));
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("pa")));
        findViewById(R.id.home).setOnClickListener(new MainButtonListener(this));
        findViewById(R.id.gallery).setOnClickListener(new GalleryButtonListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd();

        // The card is saved once it has been laid out.
        card = findViewById(R.id.card);
        card.post(this);
    }

    /**
     * Saves the card as laid out into the gallery's folder, through the media store so that it
     * has an entry there too.
     */
    public void run() {
        // An ARGB_8888 bitmap at the view's own pixel size; draw paints the view and its children
        // into it.
        Bitmap image = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(image));
        // The current time in milliseconds gives each save a new file name.
        File file = new File(cardFolder(), "card_" + System.currentTimeMillis() + ".jpg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the media store picks the file's path itself.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            // CARD_FOLDER is "Pictures/MockIdCards", relative to the shared storage root, the same
            // folder cardFolder builds for the gallery.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, CARD_FOLDER);
        } else {
            // Before Android 10 the row names the full path in DATA, so the folder is created
            // first.
            file.getParentFile().mkdirs();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
        }
        OutputStream output = null;
        try {
            // insert creates the media store row and returns its URI; the JPEG at quality 90 is
            // written through that URI.
            output = getContentResolver().openOutputStream(
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            image.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } catch (IOException e) {
            Log.e("Movie_ticket", "cannot save the card", e);
        } finally {
            BitmapUtils.closeQuietly(output);
        }
    }
}
