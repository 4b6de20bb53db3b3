/*
 * Checks the home screen's list: its first row shows the no1 and app_name strings, and clicking
 * that row starts the form screen.
 */
package fake.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void rowShowsTheCardAndOpensTheForm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The list is reached as the first child of the content frame, so this lookup needs the
        // ListView to be the screen's root view.
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View row = list.getChildAt(0);
        assertEquals(activity.getString(R.string.no1), ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals(activity.getString(R.string.app_name), ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        list.performItemClick(row, 0, 0);
        assertEquals(Form1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
