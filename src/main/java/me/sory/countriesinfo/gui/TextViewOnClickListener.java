/*
 * Toggles a TextView between a single-line preview and the full HTML text, switching its
 * background image to match each state.
 */
package me.sory.countriesinfo.gui;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import me.sory.countriesinfo.R;

public class TextViewOnClickListener implements View.OnClickListener 
{
	String text;
	
	public TextViewOnClickListener(String text)
	{
		this.text = text;
	}

	@Override
	public void onClick(View v) 
	{
		// Preview length is the first 200 characters, or the whole text when it is shorter: 150
		// characters give 150, and 500 give 200.
		int tmp_lenght = 200;
		if (text.length() <= tmp_lenght)
		{
			tmp_lenght = text.length();
		}
				
		TextView tmp = (TextView)v;			
		if (tmp.getLineCount() == 1) {
			tmp.setSingleLine(false);
			tmp.setBackgroundResource(R.drawable.img_text_clickable_mini);
			tmp.setText(Html.fromHtml(text));
		} else
		// Close
		{
			tmp.setText(Html.fromHtml(text.substring(0, tmp_lenght)));
			tmp.setSingleLine(true);
			tmp.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
		}		
	}
	
}
