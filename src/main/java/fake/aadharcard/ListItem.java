package fake.aadharcard;

public class ListItem {

	/**
	 * ImageListAdapter passes this to TextView.setText, so it must be a string resource id.
	 */
	Integer imageResId;
	String name;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getImageResId() {
		return imageResId;
	}

	public void setImageResId(Integer imageResId) {
		this.imageResId = imageResId;
	}



}
