/*
 * Start screen: a one-item list built in code whose entry carries the app name; tapping it opens
 * Form1.
 */
package fake.aadharcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListItem item = new ListItem();
        item.setTitleResId(R.string.no1);
        item.setName(getString(R.string.app_name));
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        items.add(item);
        ListView listView = new ListView(this);
        listView.setAdapter(new ImageListAdapter(this, items));
        listView.setOnItemClickListener(this);
        // The ListView itself is the whole content view, with no layout file.
        setContentView(listView);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position and id are ignored, since the list has only one item.
        startActivity(new Intent(this, Form1.class));
    }
}
