/*
 * Wires AddBankCartActivity's views: the constructor looks up each id in the source view, stores
 * the view in the activity's field and attaches debounced listeners, and unbind reverses this.
 * ButterKnife.bind(activity) locates this class by its name, and the one-argument constructor uses
 * the window's decor view as the source.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.lc.advertising.widget.CountdownView;
import com.lc.advertising.widget.RegexEditText;

/**
 * Binds AddBankCartActivity's fields and sends back, countdown and submit clicks to
 * AddBankCartActivity.onClick(View).
 */
public class AddBankCartActivity_ViewBinding implements Unbinder {
    private AddBankCartActivity target;

    /**
     * Raw views are kept separately so unbind can still detach their listeners after it has
     * cleared the activity's fields.
     */
    private View cvCardCountdownView;
    private View imageBackView;
    private View btnCardCommitView;

    public AddBankCartActivity_ViewBinding(AddBankCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCartActivity_ViewBinding(final AddBankCartActivity target, View source) {
        this.target = target;

        View view;
        // The Required lookups throw when the id is absent from source or the view has another
        // type, so the layout must contain every bound id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etCardPeople = Utils.findRequiredViewAsType(source, R.id.et_card_people, "field 'etCardPeople'", EditText.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'etCardPhone'", RegexEditText.class);
        target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", EditText.class);
        // The countdown view is both a field and a click source, so a single lookup feeds both the
        // cast field and the listener.
        view = Utils.findRequiredView(source, R.id.cv_card_countdown, "field 'cvCardCountdown' and method 'onClick'");
        target.cvCardCountdown = Utils.castView(view, R.id.cv_card_countdown, "field 'cvCardCountdown'", CountdownView.class);
        cvCardCountdownView = view;
        // DebouncingOnClickListener filters taps that arrive before it resets, so
        // near-simultaneous taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_card_commit, "method 'onClick'");
        btnCardCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCartActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCardPeople = null;
        target.etCardNum = null;
        target.etCardName = null;
        target.etCardPhone = null;
        target.etCardCode = null;
        target.cvCardCountdown = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity through the
        // captured target.
        cvCardCountdownView.setOnClickListener(null);
        cvCardCountdownView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        btnCardCommitView.setOnClickListener(null);
        btnCardCommitView = null;
    }
}
