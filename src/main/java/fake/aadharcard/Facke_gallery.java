/*
 * Gallery screen: lists every file in the saved-cards folder and shows them as thumbnails in a
 * grid, or shows an empty-state view when there are none. The adapter holds imagePaths itself
 * rather than a copy, so later edits to that list appear once the adapter is notified.
 */
package fake.aadharcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

public class Facke_gallery extends Activity {
    final ArrayList<String> imagePaths = new ArrayList<String>();
    Context context;
    Button deleteButton;
    Button cancelButton;
    File deletedFile;
    BaseAdapter adapter;
    GridView imageGrid;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        context = this;
        imageGrid = findViewById(R.id.gridView1);
        emptyView = findViewById(R.id.empty);
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the empty view is shown.
        File[] files = Movie_ticket.cardFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        adapter = new GalleryImageAdapter(this, imagePaths);
        imageGrid.setAdapter(adapter);
        imageGrid.setOnItemClickListener(new ItemClickListener(this));
        imageGrid.setVisibility(imagePaths.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
