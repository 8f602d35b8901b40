/*
 * Shows the privacy agreement text and a checkbox that must be ticked before the user can go on to
 * LoginActivity. Views are found with findViewById instead of a binding class. While the box is
 * unticked, the confirm button only shows a toast. Once it is ticked, the button starts
 * LoginActivity and finishes this screen, so back does not return here.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.india.products.R;

public class Mexico_Protocol_Activity extends BaseActivity {
    public TextView privacyText;
    public CheckBox agreeCheckBox;
    public Button sureButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_layout);
        privacyText = findViewById(R.id.tv_res);
        agreeCheckBox = findViewById(R.id.select_all);
        sureButton = findViewById(R.id.login_sure);
        String p1 = getString(R.string.privacy1);
        String p2 = getString(R.string.privacy2);
        // Html.fromHtml renders the second string underlined, in a fixed colour, after the first,
        // inside one paragraph.
        privacyText.setText(Html.fromHtml(
                "<p>"+p1+
                        "<font color=\"#5BB4B0\"> <u>"+p2+" </u> </font>"+
                        " </p>"));
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!agreeCheckBox.isChecked()) {
                    Toast.makeText(Mexico_Protocol_Activity.this, "Por favor verifique y acepte el acuerdo.", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(Mexico_Protocol_Activity.this, LoginActivity.class));
                    finish();
                }
            }
        });
        // Tapping the text has no effect because the listener body is empty.
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }
}
