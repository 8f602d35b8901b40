/*
 * Click listener that opens an email to the address AppUtils returns for "email", with "" as
 * fallback.
 */
package app.payment;

import android.view.View;

import app.common.tools.mail.EmailHelper;
import app.util2.AppUtils;

public final class ClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EmailHelper.sendEmail(v.getContext(), AppUtils.getString("email", ""));
    }
}
