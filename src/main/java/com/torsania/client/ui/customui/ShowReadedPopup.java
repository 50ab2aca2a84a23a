/*
 * Small dimmed popup, built on BaseCustomPopup, with one all_read action that signals the caller
 * through an Observer<Integer>. The base class calls initAttributes to set the layout and dim
 * settings, then initViews with the inflated view, where the click listener is attached. Each
 * click emits 0, completes, then dismisses the popup.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.zyyoona7.lib.BaseCustomPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

public class ShowReadedPopup extends BaseCustomPopup {
    private Observer<Integer> observer;

    public ShowReadedPopup(Context context, Observer<Integer> observer) {
        super(context);
        this.observer = observer;
    }

    @Override
    protected void initAttributes() {
        // Wrap-content size, focus and outside touches enabled, and the background behind the
        // popup dimmed in black at 0.4.
        setContentView(R.layout.popup_all_readed, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK);
    }

    @Override
    protected void initViews(View view) {
        Holder holder = new Holder();
        ButterKnife.bind(holder, view);
        holder.all_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                        // The emitted 0 carries no count; the event itself is the signal, and
                        // onComplete follows so the observer's stream ends.
                        e.onNext(0);
                        e.onComplete();
                        ShowReadedPopup.this.dismiss();
                    }
                });
                // Subscribing runs the create block synchronously, so onNext and onComplete reach
                // the observer before dismiss runs.
                observable.subscribe(observer);
            }
        });
    }

    class Holder {
        @Bind(R.id.all_read)
        TextView all_read;
    }
}
