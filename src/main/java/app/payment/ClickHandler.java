package app.payment;

import android.view.View;

import shared.common.ui.actions.EmailHelper;

public final class ClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EmailHelper.send();
    }
}
