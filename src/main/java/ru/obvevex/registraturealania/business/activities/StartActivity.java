/*
 * Picks the first screen at launch. When AppSettings reports an entered code and a non-empty saved
 * username, it hands off to AccessCodeActivity and closes. Otherwise it shows the start layout,
 * whose button opens ECIABrowserActivity.
 */
package ru.obvevex.registraturealania.business.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.authorization.activities.AccessCodeActivity;
import ru.obvevex.registraturealania.business.authorization.activities.ECIABrowserActivity;
import ru.obvevex.registraturealania.utils.AppSettings;

/**
 * The launcher: with a PIN made for a saved user it goes to the PIN entry, otherwise it offers the sign-in.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both conditions must hold. isEmpty is called on the username, so getUsername is expected
        // to give a non-null string.
        if (AppSettings.isCodeEntered() && !AppSettings.getUsername().isEmpty()) {
            startActivity(new Intent(this, AccessCodeActivity.class));
            finish();
            // The return skips setContentView, so the finishing activity never inflates its
            // layout.
            return;
        }
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartActivity is not finished here, so it stays on the stack under the browser
                // screen.
                startActivity(new Intent(StartActivity.this, ECIABrowserActivity.class));
            }
        });
    }
}
