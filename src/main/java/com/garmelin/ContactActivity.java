/*
 * Shows the contact layout and turns a tap on its button into a mail draft, handed to the user's
 * mail app with the app's name as the subject.
 */
package com.garmelin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ContactActivity extends AppCompatActivity {
	
	private Button button1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.contact);
		button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// SENDTO with a mailto URI offers the draft only to apps that handle email, not to
				// every share target.
				Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@example.com"));
				mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				startActivity(mail);
			}
		});
	}
}
