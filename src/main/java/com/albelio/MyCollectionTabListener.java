package com.albelio;

import com.ogaclejapan.smarttablayout.OnTabClickListener;

final class MyCollectionTabListener implements OnTabClickListener
{
	final MyCollection collection;

	MyCollectionTabListener(MyCollection collection)
	{
		this.collection = collection;
	}

	@Override
	public final void onTabClicked(int position)
	{
		// Only a click on the tab matching viewPager.mCurItem scrolls its list to the top.
		if (position == collection.viewPager.mCurItem)
			collection.scrollListToTop();
	}
}
