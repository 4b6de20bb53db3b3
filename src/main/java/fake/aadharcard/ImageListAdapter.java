/*
 * Binds ListItem rows to views inflated from R.layout.pname: the title from a string resource id
 * and the subtitle from the name, set in a font loaded from assets. Each row view keeps a
 * ViewHolder in its tag so recycled views skip the lookups.
 */
package fake.aadharcard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
	Context context;
	ArrayList<ListItem> items;
	Integer[] labels ={R.string.no1};
	
	Integer selectedIndex=-1;
	LayoutInflater inflater=null;

	public ImageListAdapter(Context context,ArrayList<ListItem> items){
		this.context=context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items=items;
		
		}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever the list changes.
		return position;
	}

	public class ViewHolder {

		TextView title;

		TextView subtitle;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {

			// Inflation, view lookups and loading the font happen only for new row views, not for
			// recycled ones.
			convertView = inflater.inflate(R.layout.pname, null);

			holder = new ViewHolder();
			holder.title = convertView.findViewById(R.id.textView1);
			holder.subtitle = convertView.findViewById(R.id.textView2);
			Typeface typeface=Typeface.createFromAsset(context.getAssets(),"fonts/comic.ttf");
			holder.subtitle.setTypeface(typeface);
			convertView.setTag(holder);

		} else

		{
			// A recycled view reuses the holder set as its tag when it was first inflated.
			holder = (ViewHolder) convertView.getTag();

		}
		// set individual data to inflated view
		
		
		 holder.title.setText(items.get(position).getTitleResId());
		 // The title above takes the resource id from getTitleResId; the subtitle gets the plain
		 // name.
		 holder.subtitle.setText(items.get(position).getName()); 

		return convertView;
	}

}
