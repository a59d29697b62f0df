package com.garmelin;

/**
 * The "all names" page that the rewarded ad unlocks.
 */
public class NamraaActivity extends WebActivity {
	
	@Override
	protected String getUrl() {
		return "https://www.portal.example/search/label/%D8%A3%D8%B3%D9%85%D8%A7%D8%A1%20%D8%A7%D9%84%D8%B1%D8%B9%D8%A7%D9%8A%D8%A9?max-results=10";
	}
}
