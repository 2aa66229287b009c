/*
 * Loads a Drawable from a path inside the app's assets; if opening or reading it throws
 * IOException, the bundled default image resource is returned instead.
 */
package me.sory.countriesinfo.other;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import me.sory.countriesinfo.R;

public class CountriesInfo_gui_AssetsImage {
	
	public static Drawable getAssetsImage(Context context, String dir) {
		Drawable mDrawable;

	    try {
	        AssetManager am = context.getAssets();
	        InputStream stream = am.open(dir);
	        mDrawable = Drawable.createFromStream(stream, null);
	        stream.close();
	    }
	    catch(IOException ex) {
            // Any IOException, including a missing asset path, falls back to ic_image_default_60.
            mDrawable = context.getResources().getDrawable(R.drawable.ic_image_default_60);
	    }

	    return mDrawable;
	}

}
