/*
 * Holds one adapter row: a string resource id for the title and plain text for the subtitle.
 */
package fake.aadharcard;

public class ListItem {

	Integer titleResId;
	String name;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getTitleResId() {
		return titleResId;
	}

	public void setTitleResId(Integer titleResId) {
		this.titleResId = titleResId;
	}



}
