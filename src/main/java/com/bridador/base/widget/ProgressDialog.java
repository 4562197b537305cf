/*
 * Wraps a plain Dialog that shows either a spinner or a success or failure icon next to a line of
 * text. Each constructor calls onCreate(), which inflates the layout, fills in the text, picks the
 * indicator from tag and builds the dialog, so the other methods can use the views and dialog
 * right away. isShow reflects the dialog's showing state as of the last show() or dismiss().
 */
package com.bridador.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridador.base.R;

public class ProgressDialog {
	
	private Context context;
	private Dialog dialog;
	
	/**
	 * 0 selects the spinner, 1 the success icon and 2 the failure icon. The one-argument
	 * constructor leaves it at 0.
	 */
	private int tag;
	/**
	 * Passed on to the dialog only when setCancelable is called.
	 */
	private boolean cancelable = true;
	private String text;
	private ProgressBar sBar;
	private ImageView sImg;
	private TextView sText;
	private Handler mHandler;
	private boolean isShow;
	public boolean isShow(){
		return isShow;
	}

	public ProgressDialog(Context context){
		this.context = context;
		onCreate();
	}

	public ProgressDialog(Context context, String text, int tag){
		this.context=context;
		this.text = text;
		this.tag = tag;
		onCreate();
	}

	public boolean isCancelable(){
		return cancelable;
	}

	public void setCancelable(boolean cancelable){
		this.cancelable = cancelable;
		dialog.setCancelable(cancelable);
	}

	public void onCreate(){
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.app_loading_layout, null);
		sBar = (ProgressBar) layout.findViewById(R.id.sBar);
		sText = (TextView) layout.findViewById(R.id.sText);
		sImg=(ImageView)layout.findViewById(R.id.sImg);
		sText.setText(text);
		setImg(tag);
		dialog = new Dialog(context, R.style.ProgressDialog);
		dialog.setContentView(layout);
	}

	/**
	 * Any other value leaves both views with the visibility the layout declares.
	 */
	public void setImg(int tag){
		switch (tag) {
		case 0:
			sBar.setVisibility(View.VISIBLE);
			sImg.setVisibility(View.GONE);
			break;
		case 1:
			sBar.setVisibility(View.GONE);
			sImg.setVisibility(View.VISIBLE);
			sImg.setImageResource(R.drawable.icon_loading_success);
			break;
		case 2:
			sBar.setVisibility(View.GONE);
			sImg.setVisibility(View.VISIBLE);
			sImg.setImageResource(R.drawable.icon_loading_fail);
			break;

		default:
			break;
		}
	}

	public  void show(){
		dialog.show();
		isShow=dialog.isShowing();
	}

	public void dismiss(){
		// The check means a call on a hidden dialog does nothing.
		if(dialog.isShowing()){
			dialog.dismiss();
			isShow=dialog.isShowing();
		}
	}

	/**
	 * Updates the visible label at once, even while the dialog is showing.
	 */
	public void setText(String text){
		this.text = text;
		sText.setText(text);
	}
}
