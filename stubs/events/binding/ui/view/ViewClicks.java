// Stand-in for "ViewClicks" of events.binding.ui.view (not served here): only the members this app calls.
package events.binding.ui.view;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

public final class ViewClicks {

    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view);
    }
}
