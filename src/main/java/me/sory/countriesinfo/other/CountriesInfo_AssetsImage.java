/*
 * Loads an image from the app's assets folder by relative path and turns it into a Drawable.
 */
package me.sory.countriesinfo.other;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import me.sory.countriesinfo.R;

public class CountriesInfo_AssetsImage {
	public static Drawable getAssetsImage(Context context, String dir) {

		final Drawable d;
		try {
			AssetManager am = context.getAssets();
			InputStream stream = am.open(dir);
			d = Drawable.createFromStream(stream, null);
			stream.close();
		} catch (IOException e) {
			return context.getResources().getDrawable(
					R.drawable.ic_image_default);
		}
		return d;
	}

}
